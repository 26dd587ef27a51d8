/*
 * Declares the Retrofit endpoint that posts a purchase-verification request as JSON, sending the
 * API key in the x-api-key header.
 */
package sg.com.selsadex.platform.android.iap.api.baas

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaasService {
    @Headers("Content-Type: application/json")
    @POST("v2/swg/verifyinappandroid")
    suspend fun verifyPurchase(
        @Header("x-api-key") apiKey: String,
        @Body request: BaasVerifyPurchaseRequest
    ): Response<BaasVerifyPurchaseResponse?>
}
