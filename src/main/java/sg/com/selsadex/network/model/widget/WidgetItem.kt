/*
 * Moshi model pairing an item type, defaulting to Unknown, with its required data.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetItem(
    val itemType: WidgetItemType = WidgetItemType.Unknown,
    val data: WidgetItemData
)
