package sg.com.selsadex.app;

/** Build settings of the current version (release build). */
public final class BuildConfig {
    public static final boolean IS_DEV = false;
    public static final boolean IS_BETA = false;
    public static final boolean IS_PIP_ENABLED = true;
}
