/*
 * Holds display data for a purchasable product; every field has a default, and skuDetails stays
 * null until the billing library supplies it.
 */
package sg.com.selsadex.appbt.model

import com.android.billingclient.api.SkuDetails

data class ProductDetail(
    var productId: String = "",
    var productName: String = "",
    var productSummary: String = "",
    var productDescriptions: List<String> = emptyList(),
    var productPriceInfo: String = "",
    var productIntroductoryPriceInfo: String = "",
    var productShowRenewable: Boolean = false,
    var skuDetails: SkuDetails? = null
)
