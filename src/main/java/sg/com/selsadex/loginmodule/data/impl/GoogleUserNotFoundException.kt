/*
 * Throwable carrying only the given message, with no cause.
 */
package sg.com.selsadex.loginmodule.data.impl

class GoogleUserNotFoundException(message: String) : Throwable(message)
