/*
 * Declares the JSON shape of a widget list response, where every field is nullable and defaults to
 * null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.Pagination

@JsonClass(generateAdapter = true)
data class WidgetResponseJson(
    val code: Int? = null,
    val message: String? = null,
    val data: List<WidgetDataJson>? = null,
    val pagination: Pagination? = null
)
