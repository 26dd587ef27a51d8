/*
 * Models a recommended-products reply decoded with kotlinx.serialization; every property has a
 * default, so absent keys give null labels or an empty product list.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys header_label and disclaimer_label fill header and disclaimer, while cta and products
 * use their own property names.
 */
@Serializable
@Keep
data class RecommendedProductsResponse(
    @SerialName(value = "header_label")
    val header: String? = null,
    @SerialName(value = "disclaimer_label")
    val disclaimer: String? = null,
    val cta: String? = null,
    val products: List<Product> = emptyList()
)
