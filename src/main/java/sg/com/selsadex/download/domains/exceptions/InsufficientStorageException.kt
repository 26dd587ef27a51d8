package sg.com.selsadex.download.domains.exceptions

/**
 * Plain Exception whose message defaults to empty text rather than null.
 */
class InsufficientStorageException(message: String? = "") : Exception(message)
