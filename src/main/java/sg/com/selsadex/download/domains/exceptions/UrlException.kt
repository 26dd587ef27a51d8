package sg.com.selsadex.download.domains.exceptions

/**
 * [UrlException] is thrown when url string is Invalid.
 */
class UrlException(message: String? = "") : Exception(message)
