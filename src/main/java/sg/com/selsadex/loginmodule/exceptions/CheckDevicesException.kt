/*
 * Throwable with a message and an optional cause, both passed straight to Throwable.
 */
package sg.com.selsadex.loginmodule.exceptions

class CheckDevicesException(errorMessage: String, cause: Throwable?): Throwable(errorMessage, cause)
