/*
 * Moshi model of a gold rate reading; every field has a default, so JSON may omit any key.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetGoldRate(
    val id: String = "",
    val price: WidgetGoldPrice = WidgetGoldPrice(),
    val trend: WidgetTrend? = null,
    val timestamp: Long = 0L
)
