package sg.com.selsadex.dalvovik.domains.exceptions

/**
 * Custom exception class thrown when there is an issue unzipping a file.
 */
internal class UnZipException(message: String? = "") : Exception(message)
