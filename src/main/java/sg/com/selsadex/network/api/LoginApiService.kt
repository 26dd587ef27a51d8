/*
 * Declares the Retrofit endpoints for sign-in sessions, device checks and logout, token validation
 * and in-app purchase verification. Every method returns Single<Response<...>>, so a non-2xx
 * status arrives as a value and the caller reads its code and errorBody. Only transport or
 * conversion failures reach onError. The auth/ and oauth/ path families cover similar actions with
 * their own request types.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.DeviceLogoutRequest
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.ExtendWithPurgeRequest
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceResponse
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.network.model.login.ValidateTokenResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.model.login.internal.LoginResponse

interface LoginApiService {

    /**
     * extendWithPurge is the only method here that takes an Authorization header per call. The
     * string is sent as given, so the caller adds any scheme prefix.
     */
    @Headers("Content-Type: application/json")
    @POST("oauth/mysph/extendwithpurge")
    fun extendWithPurge(
        @Header("Authorization") authHeader: String,
        @Body extendWithPurgeRequest: ExtendWithPurgeRequest
    ): Single<Response<LoginResponse>>


    /**
     * logoutDevice and logout post to the same path but send different body types. This one sets
     * only accept, so Content-Type comes from the body converter.
     */
    @Headers("accept: application/json")
    @POST("auth/my-sph/logout")
    fun logoutDevice(
        @Body deviceLogoutRequest: DeviceLogoutRequest
    ): Single<Response<DeviceLogoutResponse>>

    @Headers("Content-Type: application/json", "accept: application/json")
    @POST("auth/my-sph/logout")
    fun logout(
        @Body logoutRequest: LogoutRequest
    ): Single<Response<LogoutResponse>>

    /**
     * checkDevices takes no arguments, so these methods add nothing caller-specific to the
     * request.
     */
    @GET("auth/my-sph/check-device")
    @Headers("accept: application/json")
    fun checkDevices():
            Single<Response<CheckDeviceResponse>>


    @Headers("Content-Type: application/json")
    @POST("swg/verifyinappandroid")
    fun verifyPurchase(
        @Body verifyRequest: VerifyPurchaseRequest
    ): Single<Response<VerifyPurchaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("oauth/mysph/login")
    fun oAuthLogin(
        @Body oauthLoginRequest: OAuthLoginRequest
    ): Single<Response<LoginResponse>>

    @Headers("Content-Type: application/json")
    @POST("oauth/mysph/logout")
    fun oAuthLogout(
        @Body logoutRequest: LogoutRequest
    ): Single<Response<LogoutResponse>>

    @Headers("Content-Type: application/json")
    @POST("oauth/mysph/extendsession")
    fun oAuthExtendSession(
        @Body extendSessionRequest: OAuthExtendSessionRequest
    ): Single<Response<LoginResponse>>

    /**
     * The Content-Type header is sent even though this GET has no body.
     */
    @GET("oauth/mysph/checkdevice")
    @Headers("Content-Type: application/json")
    fun oAuthCheckDevice():
            Single<Response<OAuthCheckDeviceResponse>>

    /**
     * No token is passed here. The request carries only the static accept header declared here.
     */
    @Headers("accept: application/json")
    @GET("jwt/validate")
    fun validateJwtToken(): Single<Response<ValidateTokenResponse>>

}
