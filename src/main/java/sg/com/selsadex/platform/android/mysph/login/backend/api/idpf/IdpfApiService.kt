/*
 * Declares the IDPF mobile endpoints as Retrofit suspend calls. Each returns the raw Response, so
 * callers can read the status and the error body. logout, extendWithPurge and extendSession take
 * the Authorization value from the caller, while login, validateJwtToken and checkDevice add no
 * such header here.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IdpfApiService {

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/login")
    suspend fun login(
        @Body loginRequest: IdpfLoginRequest,
    ): Response<IdpfLoginResponse>

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/logout")
    suspend fun logout(
        @Header("Authorization") authorization: String,
        @Body logoutRequest: IdpfLogoutRequest,
    ): Response<IdpfLogoutResponse>

    /**
     * This endpoint sends no body and sets only an accept header. Any token it validates must come
     * from elsewhere in the client.
     */
    @Headers("accept: application/json")
    @GET("v1/mobile/jwt/validate")
    suspend fun validateJwtToken(): Response<IdpfValidateTokenResponse>

    /**
     * Both session-extension calls reuse IdpfLoginResponse as their result type.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/extendwithpurge")
    suspend fun extendWithPurge(
        @Header("Authorization") authorization: String,
        @Body extendWithPurgeRequest: IdpfExtendWithPurgeRequest,
    ): Response<IdpfLoginResponse>

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/extendsession")
    suspend fun extendSession(
        @Header("Authorization") authorization: String,
        @Body extendSessionRequest: IdpfExtendSessionRequest,
    ): Response<IdpfLoginResponse>

    @Headers("Content-Type: application/json")
    @GET("v1/mobile/listsession")
    suspend fun checkDevice(): Response<IdpfCheckDeviceResponse>
}
