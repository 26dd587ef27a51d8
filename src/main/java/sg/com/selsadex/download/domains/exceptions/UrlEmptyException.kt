package sg.com.selsadex.download.domains.exceptions

/**
 * [UrlEmptyException] is thrown when a url param is empty.
 */
class UrlEmptyException(message: String? = "") : Exception(message)
