package sg.com.selsadex.platform.android.mysph.login.views

/**
 * Sealed class representing the result of the login activity
 */
sealed class LoginActivityResponse {
    /**
     * Authentication completed successfully
     */
    data object Success : LoginActivityResponse()

    /**
     * User canceled authentication
     */
    data object Canceled : LoginActivityResponse()

    /**
     * Authentication failed with an error
     */
    data class Failure(val message: String) : LoginActivityResponse()
}
