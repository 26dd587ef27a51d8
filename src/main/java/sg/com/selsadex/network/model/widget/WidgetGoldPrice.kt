/*
 * Float value with currency code and symbol, defaulting to empty strings and zero.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetGoldPrice(
    val currencyCode: String = "",
    val symbol: String = "",
    val value: Float = 0F
)
