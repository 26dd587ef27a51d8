/*
 * Declares the Retrofit endpoints for the OAuth login session: login, logout, session extension,
 * extend-with-purge, device check and JWT validation. Every call is a suspend function returning
 * Retrofit's Response wrapper, so HTTP error statuses reach the caller as values rather than
 * thrown exceptions.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaasApiService {

    @POST("v2/oauth/mysph/login")
    @Headers("Content-Type: application/json")
    suspend fun login(
        @Body loginRequest: BaasLoginRequest,
    ): Response<BaasLoginResponse>


    /**
     * The Authorization string is sent exactly as the caller passes it, so any scheme prefix must
     * already be included.
     */
    @POST("v2/oauth/mysph/logout")
    @Headers("Content-Type: application/json")
    suspend fun logout(
        @Header("Authorization") authorization: String,
        @Body logoutRequest: BaasLogoutRequest,
    ): Response<BaasLogoutResponse>

    /**
     * This returns the same BaasLoginResponse type as login, so one parser can handle both a new
     * session and a renewed one.
     */
    @POST("v2/oauth/mysph/extendsession")
    @Headers("Content-Type: application/json")
    suspend fun extendSession(
        @Header("Authorization") authorization: String,
        @Body extendSessionRequest: BaasExtendSessionRequest,
    ): Response<BaasLoginResponse>

    @GET("v2/oauth/mysph/checkdevice")
    @Headers("Content-Type: application/json")
    suspend fun checkDevice(): Response<BaasCheckDeviceResponse>

    @POST("v2/oauth/mysph/extendwithpurge")
    @Headers("Content-Type: application/json")
    suspend fun extendWithPurge(
        @Header("Authorization") authorization: String,
        @Body extendWithPurgeRequest: BaasExtendWithPurgeRequest,
    ): Response<BaasLoginResponse>

    /**
     * This call sends no body and takes no Authorization parameter, and it sets only an accept
     * header.
     */
    @GET("v2/jwt/validate")
    @Headers("accept: application/json")
    suspend fun validateJwtToken(
    ): Response<BaasValidateTokenResponse>
}
