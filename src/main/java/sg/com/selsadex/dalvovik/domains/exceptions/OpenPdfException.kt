package sg.com.selsadex.dalvovik.domains.exceptions

/**
 * Custom exception class thrown when there is an issue opening a PDF.
 */
internal  class OpenPdfException(message: String? = "") : Exception(message)
