/*
 * Declares the login network operations as Rx Singles: device checks, OAuth login and session
 * extension, purchase verification, logouts and token validation. Three of the calls resolve to
 * the same LoginResponse model, and postExtendWithPurge alone is a suspend function, so callers
 * must reach it from a coroutine.
 */
package sg.com.selsadex.network.login

import io.reactivex.Single
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.DeviceLogoutRequest
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.ExtendWithPurgeRequest
import sg.com.selsadex.network.model.login.LoginResponse
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceResponse
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.network.model.login.ValidateTokenResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse

interface NetworkLoginInterface {
    fun getCheckDevices(): Single<CheckDeviceResponse>
    fun getOAuthCheckDevices(): Single<OAuthCheckDeviceResponse>

    fun postOAuthLogin(loginRequest: OAuthLoginRequest): Single<LoginResponse>
    fun postVerifyPurchase(verifyRequest: VerifyPurchaseRequest): Single<VerifyPurchaseResponse>
    /**
     * Takes a header string alongside the request body; the adapter forwards it to the service
     * untouched.
     */
    suspend fun postExtendWithPurge(header: String, request: ExtendWithPurgeRequest): Single<LoginResponse>
    fun postOAuthExtendSession(extendSessionRequest: OAuthExtendSessionRequest): Single<LoginResponse>
    /**
     * This call and postUserSignout take the same LogoutRequest, so the method chosen decides
     * which endpoint is hit.
     */
    fun postOAuthLogout(logoutRequest: LogoutRequest): Single<LogoutResponse>
    fun postDeviceSignout(deviceLogoutRequest: DeviceLogoutRequest): Single<DeviceLogoutResponse>
    fun postUserSignout(logoutRequest: LogoutRequest): Single<LogoutResponse>
    fun getUserJwtTokenValidity(): Single<ValidateTokenResponse>
}
