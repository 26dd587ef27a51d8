/*
 * Throwable whose isTokenExpired is true only when its message equals one of three token error
 * messages.
 */
package sg.com.selsadex.loginmodule.data.impl

class ExpiryException(
        message: String = TokenErrors.GENERAL_MESSAGE.value
) : Throwable(message) {
    fun isTokenExpired() = message.equals(TokenErrors.INVALID_TOKEN_MESSAGE.value)
            || message.equals(TokenErrors.EXPIRED_TOKEN_MESSAGE.value)
            || message.equals(TokenErrors.FB_EXPIRED_TOKEN_MESSAGE.value)
}
