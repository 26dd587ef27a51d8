/*
 * Two styles are mixed here. The callback methods report back through the callback or listener
 * they are given, while the suspend methods return their result to the calling coroutine. The
 * token source is set once through setJwtTokenProvider rather than passed with each call.
 */
package sg.com.selsadex.loginmodule.data.login

import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.iap.ProcessIapVerificationCallback
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.network.model.login.ExtendWithPurgeRequest
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.OAuthCheckDeviceData
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest

/**
 * The login module's calls to the login backend; LoginAPIAdapter makes them through the app's
 * NetworkLoginInterface.
 */
interface LoginAPIService {

    /** Holds the JWT that the login calls send. */
    interface JwtProvider {
        val token: String

        fun clearToken()
    }

    fun setJwtTokenProvider(provider: JwtProvider)

    fun verifyPurchase(apiRequestData: ApiRequestData, processIapVerificationCallback: ProcessIapVerificationCallback)

    fun validateJwtToken(tokenValidationCallback: TokenValidationCallback)

    /**
     * There are two logoutUser overloads, one taking the generic request data and one a ready
     * LogoutRequest; both report through ProcessLogoutCallback.
     */
    fun logoutUser(logoutRequestData: ApiRequestData, logoutCallback: ProcessLogoutCallback)

    fun logoutUser(logoutRequestData: LogoutRequest, logoutCallback: ProcessLogoutCallback)

    fun connectedDevices(apiRequestData: ApiRequestData, loginListener: LoginListener)

    fun logoutDevice(id: String, name: String, loginListener: LoginListener)

    fun cancel()

    suspend fun getOAuthConnectedDevices(): List<OAuthCheckDeviceData>

    suspend fun extendSession(oAuthExtendSessionRequest: OAuthExtendSessionRequest): LoginResponse

    /**
     * Unlike extendSession, this call takes a header string along with its request.
     */
    suspend fun extendWithPurge(header: String, extendWithPurgeRequest: ExtendWithPurgeRequest): LoginResponse
}
