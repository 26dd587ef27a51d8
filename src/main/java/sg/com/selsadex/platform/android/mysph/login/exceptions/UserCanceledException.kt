package sg.com.selsadex.platform.android.mysph.login.exceptions

/**
 * Exception for a login flow cancelled by the user.
 *
 * @property message Optional cancellation reason
 *
 * @see EmptyResponseException For network response errors
 */
class UserCanceledException(
    message: String? = null
) : Exception(message)
