package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.CardSizes

/**
 * widget model representation of the json object
 */
@JsonClass(generateAdapter = true)
data class WidgetData(
    val cardId: String = "",
    val cardSizes: CardSizes = CardSizes(),
    val cardHeader: WidgetCardTitle = WidgetCardTitle(),
    val style: WidgetStyle? = WidgetStyle(),
    val items: List<WidgetItem> = emptyList(),
)
