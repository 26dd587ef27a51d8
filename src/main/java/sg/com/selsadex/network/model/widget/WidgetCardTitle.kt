/*
 * Title and subtitle for a card, both defaulting to empty strings.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetCardTitle(
    val title: String = "",
    val subtitle: String = ""
)
