package sg.com.selsadex;

/** Build constants of the release build (the shape of a generated BuildConfig). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_DEV = false;
}
