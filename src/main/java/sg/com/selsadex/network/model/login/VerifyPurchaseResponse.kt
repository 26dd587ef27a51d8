package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response envelope of a purchase verification.
 *
 * @param code Status code.
 * @param data Nested payload; null when absent.
 * @param message Message of the response.
 */
@JsonClass(generateAdapter = true)
data class VerifyPurchaseResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "data") val data: VerifyPurchaseData?,
    @Json(name = "message") val message: String,
)
