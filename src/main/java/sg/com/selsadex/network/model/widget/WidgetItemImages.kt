/*
 * Holds a widget item's image references: a non-null thumbnail and an optional large image, both
 * with defaults.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetItemImages(
    val thumbnail: String = "",
    val large: String? = null,
)
