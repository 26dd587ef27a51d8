package sg.com.selsadex.platform.android.mysph.login

/**
 * The sign-in back end a LoginConfig points at.
 */
enum class Environment {
    DEV, UAT, PROD
}
