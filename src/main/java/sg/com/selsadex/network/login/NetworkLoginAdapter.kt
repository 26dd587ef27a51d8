/*
 * Each interface call runs one LoginApiService request and maps the raw Response inside the Rx
 * chain, so parsing and any Throwable from AuthMapper happen in the Single's map step and reach
 * subscribers as onError. Login and session-extension calls map twice: first to the internal
 * LoginResponse, then through a fresh LoginResponseAdapter into the public model. The service and
 * the mapper are built once in init and shared by every call, and the class keeps no other state.
 */
package sg.com.selsadex.network.login

import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.LoginApiService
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
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.model.adapters.LoginResponseAdapter
import sg.com.selsadex.network.model.login.internal.LoginResponse as InternalLoginResponse

/**
 * Adapts LoginApiService calls to NetworkLoginInterface, reading each reply through AuthMapper.
 */
class NetworkLoginAdapter(baseUrl: String, okHttpClient: OkHttpClient) : NetworkLoginInterface {
    /**
     * Created once in init from baseUrl and okHttpClient, then shared by every method below.
     */
    private val loginApiService: LoginApiService
    /**
     * Internal rather than private, so other code in the same module can reach this mapper.
     */
    internal val authMapper: AuthMapper

    init {
        loginApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient).create(LoginApiService::class.java)
        authMapper = AuthMapper()
    }

    override fun getCheckDevices(): Single<CheckDeviceResponse> {
        // A non-200 reply still emits: AuthMapper parses its error body as a CheckDeviceResponse,
        // and only an empty 200 body or an unparseable error body ends in onError.
        return loginApiService.checkDevices().map {
            response ->
            authMapper.map(response, CheckDeviceResponse::class.java)
        }
    }

    override fun getUserJwtTokenValidity(): Single<ValidateTokenResponse> {
        // Token validity comes back as whatever ValidateTokenResponse AuthMapper builds, whether
        // from a 200 body or from a parsed error body.
        return loginApiService.validateJwtToken().map {
            response ->
            (
                authMapper.map(response, ValidateTokenResponse::class.java)
                )
        }
    }

    override fun getOAuthCheckDevices(): Single<OAuthCheckDeviceResponse> {
        // Same 200 and error-body handling as getCheckDevices, with OAuthCheckDeviceResponse as
        // the target type.
        return loginApiService.oAuthCheckDevice().map {
            response ->
            authMapper.map(response, OAuthCheckDeviceResponse::class.java)
        }
    }

    /**
     * Non-200 replies pass through AuthMapper, so an error payload parsed as a LoginResponse
     * reaches subscribers as a normal result. The second map turns it into the app's login model.
     */
    override fun postOAuthLogin(loginRequest: OAuthLoginRequest): Single<LoginResponse> {
        return loginApiService.oAuthLogin(loginRequest)
            .map { response ->
                authMapper.map(response, InternalLoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponseAdapter().fromJson(res)
                    )
            }
    }

    /**
     * Declared suspend, so it can be called only from a coroutine or another suspend function, yet
     * it still hands back a Single; the header string goes to the service unchanged, and the reply
     * is mapped twice, as in postOAuthLogin.
     */
    override suspend fun postExtendWithPurge(header: String, request: ExtendWithPurgeRequest): Single<LoginResponse> {
        return loginApiService.extendWithPurge(header, request)
            .map { response ->
                authMapper.map(response, InternalLoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponseAdapter().fromJson(res)
                    )
            }
    }

    /**
     * Same mapping as postOAuthLogin: non-200 error payloads become a LoginResponse too.
     */
    override fun postOAuthExtendSession(extendSessionRequest: OAuthExtendSessionRequest): Single<LoginResponse> {
        return loginApiService.oAuthExtendSession(extendSessionRequest)
            .map { response ->
                authMapper.map(response, InternalLoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponseAdapter().fromJson(res)
                    )
            }
    }

    override fun postOAuthLogout(logoutRequest: LogoutRequest): Single<LogoutResponse> {
        // Error bodies on logout are parsed into LogoutResponse as well, so subscribers must
        // inspect the result rather than rely on onError for HTTP failures.
        return loginApiService.oAuthLogout(logoutRequest).map {
            response ->
            authMapper.map(response, LogoutResponse::class.java)
        }
    }

    override fun postDeviceSignout(deviceLogoutRequest: DeviceLogoutRequest): Single<DeviceLogoutResponse> {
        return loginApiService.logoutDevice(deviceLogoutRequest).map {
            response ->
            authMapper.map(response, DeviceLogoutResponse::class.java)
        }
    }

    override fun postUserSignout(logoutRequest: LogoutRequest): Single<LogoutResponse> {
        // Takes the same LogoutRequest as postOAuthLogout but calls the service's logout endpoint
        // instead of oAuthLogout.
        return loginApiService.logout(logoutRequest).map {
            response ->
            authMapper.map(response, LogoutResponse::class.java)
        }
    }

    override fun postVerifyPurchase(verifyRequest: VerifyPurchaseRequest): Single<VerifyPurchaseResponse> {
        // A non-200 verification reply arrives as a VerifyPurchaseResponse parsed from the error
        // body, not as onError.
        return loginApiService.verifyPurchase(verifyRequest).map {
            response ->
            (
                authMapper.map(response, VerifyPurchaseResponse::class.java)
                )
        }
    }
}
