package sg.com.selsadex.platform.android.mysph.login.utils

/**
 * The tier of the signed-in user, from the login's userType; ANONYMOUS when not signed in.
 */
enum class UserType {
    PAID,
    LITE,
    REGISTERED,
    ANONYMOUS
}
