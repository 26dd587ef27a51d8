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

/**
 * Adapts LoginApiService calls to NetworkLoginInterface, rebuilding each result as a fresh
 * response object.
 */
class NetworkLoginAdapter(baseUrl: String, okHttpClient: OkHttpClient) : NetworkLoginInterface {
    private val loginApiService: LoginApiService
    private val authMapper: AuthMapper

    init {
        // One Retrofit service is built for the given base URL and client and reused by every
        // call.
        loginApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient).create(LoginApiService::class.java)
        authMapper = AuthMapper()
    }

    override fun getCheckDevices(): Single<CheckDeviceResponse> {
        // Only the body is copied. The first constructor argument is always null, so nothing else
        // from the service response is carried over.
        return loginApiService.checkDevices().map {
            response ->
            CheckDeviceResponse(
                null,
                body = response.body
            )
        }
    }

    override fun getUserJwtTokenValidity(): Single<ValidateTokenResponse> {
        return loginApiService.validateJwtToken().map {
            response ->
            (
                ValidateTokenResponse(
                    null,
                    body = response.body
                )
                )
        }
    }

    override fun getOAuthCheckDevices(): Single<OAuthCheckDeviceResponse> {
        // Copies body and statusCode; the first argument is always passed as null.
        return loginApiService.oAuthCheckDevice().map {
            response ->
            OAuthCheckDeviceResponse(
                null,
                body = response.body,
                statusCode = response.statusCode
            )
        }
    }

    /**
     * Non-200 replies pass through AuthMapper, so an error payload parsed as a LoginResponse
     * reaches subscribers as a normal result. The second map keeps only body and statusCode, so
     * any other field falls back to its constructor default.
     */
    override fun postOAuthLogin(loginRequest: OAuthLoginRequest): Single<LoginResponse> {
        return loginApiService.oAuthLogin(loginRequest)
            .map { response ->
                authMapper.map(response, LoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponse(
                        body = res.body,
                        statusCode = res.statusCode
                    )
                    )
            }
    }

    /**
     * Also suspend, but the request only runs when the returned Single is subscribed. Callers need
     * a coroutine scope and a subscriber.
     */
    override suspend fun postExtendWithPurge(header: String, request: ExtendWithPurgeRequest): Single<LoginResponse> {
        return loginApiService.extendWithPurge(header, request)
            .map { response ->
                authMapper.map(response, LoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponse(
                        body = res.body,
                        statusCode = res.statusCode
                    )
                    )
            }
    }

    /**
     * Same mapping as postOAuthLogin: non-200 error payloads become a LoginResponse with only body
     * and statusCode kept.
     */
    override fun postOAuthExtendSession(extendSessionRequest: OAuthExtendSessionRequest): Single<LoginResponse> {
        return loginApiService.oAuthExtendSession(extendSessionRequest)
            .map { response ->
                authMapper.map(response, LoginResponse::class.java)
            }.map { res ->
                (
                    LoginResponse(
                        body = res.body,
                        statusCode = res.statusCode
                    )
                    )
            }
    }

    override fun postOAuthLogout(logoutRequest: LogoutRequest): Single<LogoutResponse> {
        return loginApiService.oAuthLogout(logoutRequest).map {
            response ->
            LogoutResponse(
                null,
                body = response.body,
                statusCode = response.statusCode
            )
        }
    }

    override fun postDeviceSignout(deviceLogoutRequest: DeviceLogoutRequest): Single<DeviceLogoutResponse> {
        return loginApiService.logoutDevice(deviceLogoutRequest).map {
            response ->
            DeviceLogoutResponse(
                null,
                body = response.body,
                statusCode = response.statusCode
            )
        }
    }

    override fun postUserSignout(logoutRequest: LogoutRequest): Single<LogoutResponse> {
        return loginApiService.logout(logoutRequest).map {
            response ->
            LogoutResponse(
                null,
                body = response.body,
                statusCode = response.statusCode
            )
        }
    }

    override fun postVerifyPurchase(verifyRequest: VerifyPurchaseRequest): Single<VerifyPurchaseResponse> {
        // Copies status rather than statusCode, unlike the other responses here.
        return loginApiService.verifyPurchase(verifyRequest).map {
            response ->
            (
                VerifyPurchaseResponse(
                    null,
                    body = response.body,
                    status = response.status
                )
                )
        }
    }
}
