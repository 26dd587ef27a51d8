/*
 * Holds purchase-verification fields for Moshi; every property has a default, so a JSON object
 * missing any key still yields empty strings or 0.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseData(
    @Json(name = "token") val token: String = "",
    @Json(name = "serviceflags") var serviceFlags: String = "",
    @Json(name = "visitorCategory") var visitorCategory: String = "",
    @Json(name = "providerType") var providerType: String = "",
    @Json(name = "subscriberType") var subscriberType: Int = 0,
)
