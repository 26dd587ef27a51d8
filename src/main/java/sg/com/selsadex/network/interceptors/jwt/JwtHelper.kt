/*
 * Declares what the JWT interceptors need from the app: the stored token, auth type and login
 * state, credentials for relogin, session extension and purchase re-verification, callbacks for
 * each refresh outcome, and the login network interface.
 */
package sg.com.selsadex.network.interceptors.jwt

import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.login.LoginRequest
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse

interface JwtHelper {
    fun currentJwt(): String
    fun currentAuthType(): String
    fun isUserLoggedIn(): Boolean
    fun reloginCredentials(): LoginRequest
    fun extendSessionCredentials(): OAuthExtendSessionRequest
    fun reVerifyPurchaseCredentials(): VerifyPurchaseRequest
    fun onRefreshQuotaExceeded()
    fun onRefreshNotAuthorized()
    fun onInvalidSession()
    /**
     * The only member with a body; it does nothing by default, so implementers may skip the
     * empty-token case.
     */
    fun onRefreshTokenEmpty() {}
    fun onNewToken(loginResponse: LoginResponse)
    fun onNewToken(verifyPurchaseResponse: VerifyPurchaseResponse)
    fun getNetworkInterface(): NetworkLoginInterface
}
