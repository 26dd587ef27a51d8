package sg.com.selsadex.podcast.di;

/**
 * The podcast module's build constants, as its build would generate them for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
