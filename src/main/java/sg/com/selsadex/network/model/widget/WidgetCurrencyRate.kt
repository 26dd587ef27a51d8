/*
 * Holds one currency's rate, optional trend and timestamp, with a default for every field.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetCurrencyRate(
    val id: String = "",
    val rate: Float = 0f,
    val trend: WidgetTrend? = null,
    val timestamp: Long = 0,
)
