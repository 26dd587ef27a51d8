package sg.com.selsadex.appbt;

/**
 * The app's build constants, as its build would generate them for a release build. The Brightcove
 * account and policy key name no account here: a server setting is to supply them.
 */
public final class BuildConfig {
    public static final boolean IS_DEV = false;
    public static final boolean IS_BETA = false;
    public static final boolean IS_PIP_ENABLED = false;
    public static final String BRIGHCOVE_ACCOUNT_ID = "";
    public static final String BRIGHTCOVE_POLICY = "";
}
