/*
 * Holds one rate entry; every field is nullable and defaults to null, so absent JSON keys stay
 * null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetRateJson(
    val id: String? = null,
    val price: WidgetGoldPrice? = null,
    val rate: Float? = null,
    val trend: WidgetTrend? = null,
    val timestamp: Long? = null,
)
