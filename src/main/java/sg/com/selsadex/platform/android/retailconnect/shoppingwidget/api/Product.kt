/*
 * Carries one product decoded by kotlinx.serialization; every field may be null and defaults to
 * null when missing.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input keys image_url and deals map to imageUrl and deal.
 */
@Keep
@Serializable
data class Product(
    val name: String? = null,
    val badge: String? = null,
    val description: String? = null,
    val brand: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("deals") val deal: Deal? = null,
)
