package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A class representing the e-comm deal object
 *
 * @property url - The url of the deal
 * @property price - The price value and discount related to the product, if any. Could be nullable.
 */
@Keep
@Serializable
data class Deal(
    val url: String? = null,
    val price: DealPrice? = null
)
