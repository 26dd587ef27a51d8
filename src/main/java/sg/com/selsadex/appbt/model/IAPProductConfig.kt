/*
 * Describes one in-app purchase product as read from JSON by a Moshi-generated adapter. Most
 * fields use same-named keys, but showRenewable and display map to differently named properties.
 * Missing keys fall back to the defaults, so an absent display key leaves the product shown.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IAPProductConfig(
    @Json(name = "productId")
    val productId: String = "",
    @Json(name = "productName")
    val productName: String = "",
    @Json(name = "productSummary")
    val productSummary: String = "",
    @Json(name = "productPriceInfo")
    val productPriceInfo: String = "",
    @Json(name = "productIntroductoryPriceInfo")
    val productIntroductoryPriceInfo: String = "",
    @Json(name = "productDescriptions")
    val productDescriptions: List<String> = listOf(),
    @Json(name = "showRenewable")
    val productShowRenewable: Boolean = false,
    @Json(name = "display")
    val productDisplayed: Boolean = true
)
