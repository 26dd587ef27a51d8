/*
 * Currency code paired with an icon string, both defaulting to empty.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetCurrencyEntity(
    val currencyCode: String = "",
    val icon: String = ""
)
