/*
 * Declares a Retrofit API with two suspending JSON POST calls, one to verify a Google purchase and
 * one to link a purchase, each sending an x-api-key header.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface IdpfService {

    /**
     * Authorization is optional here, since Retrofit leaves out a header whose value is null.
     */
    @POST("v1/purchase/google/verify")
    @Headers("Content-Type: application/json")
    suspend fun verifyPurchase(
        @Header("Authorization") jwtToken: String? = null,
        @Header("x-api-key") apiKey: String,
        @Body request: IdpfVerifyPurchaseRequest,
    ): Response<IdpfVerifyPurchaseResponse?>

    /**
     * Unlike verification, linking always needs a non-null JWT in Authorization.
     */
    @POST("v1/purchase/link")
    @Headers("Content-Type: application/json")
    suspend fun linkPurchase(
        @Header("Authorization") jwtToken: String,
        @Header("x-api-key") apiKey: String,
        @Body request: IdpfLinkPurchaseRequest,
    ): Response<IdpfLinkPurchaseResponse>
}
