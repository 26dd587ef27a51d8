/*
 * Throwable data class with a message and an invalidDevice flag defaulting to false.
 */
package sg.com.selsadex.loginmodule.data.impl

data class LogoutException(
        val invalidDevice: Boolean = false,
        override val message: String
) : Throwable(message)
