package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A class representing the product price along with a discount related to the product if any. This could be nullable.
 *
 * @property original - The original price of the product.
 * @property discounted - The discounted price of the product. This field could be nullable.
 * @property discountPercentage - The discount percentage that was available of the product.
 */
@Keep
@Serializable
data class DealPrice(
    val original: String? = null,
    val discounted: String? = null,
    val discountPercentage: String? = null
)
