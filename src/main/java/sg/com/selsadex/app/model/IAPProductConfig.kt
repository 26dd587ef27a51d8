/*
 * Describes one in-app product for Moshi's generated adapter. JSON keys match the property names,
 * and a product shows unless productDisplayed is false.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IAPProductConfig(
    val productId: String = "",
    val productName: String = "",
    val productSummary: String = "",
    val productPriceInfo: String = "",
    val productIntroductoryPriceInfo: String = "",
    val productDescriptions: List<String> = emptyList(),
    val productShowRenewable: Boolean = false,
    val productDisplayed: Boolean = true,
)
