package sg.com.selsadex.network.interceptors.jwt

import sg.com.selsadex.network.model.login.LoginResponse

/**
 * Same as [RequireJwtInterceptor] but swallow errors.
 */
open class OAuthJwtInterceptor(
    jwtHelper: JwtHelper
) : BaseJwtInterceptor(jwtHelper) {

    override fun executeRefreshLogin(): LoginResponse {
        val extendRequest = jwtHelper.extendSessionCredentials()
        // Without a refresh token, no extend-session call is made, and LoginResponse.default
        // goes through the retry checks instead.
        if (extendRequest.refreshToken.isNotEmpty()) {
            return jwtHelper.getNetworkInterface().postOAuthExtendSession(extendRequest)
                .blockingGet() as LoginResponse
        }
        return LoginResponse.default
    }
}
