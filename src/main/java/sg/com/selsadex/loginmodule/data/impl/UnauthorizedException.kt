/*
 * Extends Throwable directly, so catch (e: Exception) won't catch it.
 */
package sg.com.selsadex.loginmodule.data.impl

class UnauthorizedException(message: String) : Throwable(message)
