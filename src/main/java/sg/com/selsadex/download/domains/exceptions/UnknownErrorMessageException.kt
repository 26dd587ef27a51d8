/*
 * Exception subclass whose message defaults to an empty string and may be null.
 */
package sg.com.selsadex.download.domains.exceptions

class UnknownErrorMessageException(message: String? = "") : Exception(message)
