/*
 * Exception subclass; omitting the message gives an empty-string message.
 */
package sg.com.selsadex.app.domains

class LengthException(
        message: String? = "") : Exception(message)
