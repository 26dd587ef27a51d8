/*
 * A plain Throwable, not an Exception, whose message defaults to empty.
 */
package sg.com.selsadex.app.domains

class GooglePlayServicesUnavailable(message: String = "") : Throwable(message)
