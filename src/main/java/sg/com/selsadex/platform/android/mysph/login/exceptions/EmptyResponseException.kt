package sg.com.selsadex.platform.android.mysph.login.exceptions

/**
 * Exception thrown when an API response contains no body.
 *
 * @param message Error description (default: "Response body is empty")
 */
class EmptyResponseException(
    message: String = "Response body is empty"
) : Throwable(message)
