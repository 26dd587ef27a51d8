/*
 * Wraps a widget list response; keys missing from the JSON take the defaults, and pagination
 * defaults to Pagination() rather than null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.Pagination

@JsonClass(generateAdapter = true)
data class WidgetResponse(
    val code: Int = 0,
    val message: String = "",
    val data: List<WidgetData> = emptyList(),
    val pagination: Pagination? = Pagination(),
)
