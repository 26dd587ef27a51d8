/*
 * Mutable holder for one billing product's display name, summary, descriptions, price strings and
 * renewal flag, optionally carrying the billing library's ProductDetails; every field has a
 * default.
 */
package sg.com.selsadex.app.model

import com.android.billingclient.api.ProductDetails

data class BillingProductData (
    var productId: String = "",
    var productName: String = "",
    var productSummary: String = "",
    var productDescriptions: List<String> = listOf(),
    var productPriceInfo: String = "",
    var productIntroductoryPriceInfo: String = "",
    var productShowRenewable: Boolean = false,
    var productDetails: ProductDetails? = null
)
