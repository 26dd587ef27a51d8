/*
 * Pairs an optional item type with its optional data payload, both defaulting to null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetItemJson(
    val itemType: WidgetItemType? = null,
    val data: WidgetItemDataJson? = null,
)
