package sg.com.selsadex.commonutil;

/** Build constants of the release build (the shape of a generated BuildConfig). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean STAR_FEED_ENABLED = false;
}
