/*
 * Signals refused gift article access; CommonErrorHandler shows an alert for it.
 */
package sg.com.selsadex.app.base.error

class GiftNoAccessException(message: String = "Gift article access is not allowed") :
    Exception(message)
