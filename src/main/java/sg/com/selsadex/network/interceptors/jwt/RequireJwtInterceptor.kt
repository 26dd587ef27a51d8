/*
 * Keeps OAuthJwtInterceptor's refresh behaviour but throws JwtMissingException instead of sending
 * the request when intercept takes the no-token path.
 */
package sg.com.selsadex.network.interceptors.jwt

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sg.com.selsadex.network.interceptors.jwt.exceptions.JwtMissingException

class RequireJwtInterceptor(
    jwtHelper: JwtHelper
) : OAuthJwtInterceptor(jwtHelper) {

    override fun handleEmptyToken(chain: Interceptor.Chain, originalRequest: Request): Response {
        throw JwtMissingException()
    }
}
