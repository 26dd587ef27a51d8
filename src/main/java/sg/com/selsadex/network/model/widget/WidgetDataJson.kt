/*
 * Nullable-field form of the widget JSON: the key cardHash maps to cardId, and every absent field
 * stays null, unlike WidgetData's non-null defaults.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.CardSizes

@JsonClass(generateAdapter = true)
data class WidgetDataJson(
    @Json(name = "cardHash") val cardId: String? = null,
    val cardSizes: CardSizes? = null,
    val style: WidgetStyle? = null,
    val cardHeader: WidgetCardTitle? = null,
    val items: List<WidgetItemJson>? = null,
)
