/*
 * Exception subclass whose optional message defaults to an empty string.
 */
package sg.com.selsadex.app.domains

class InAppPurchaseException(
        message: String? = "") : Exception(message)
