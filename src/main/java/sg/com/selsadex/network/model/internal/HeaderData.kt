/*
 * Holds nullable page header fields: a title, a page name and a section, each with no default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderData(
    @Json(name = "title")
    val title: String?,
    @Json(name = "pageName")
    val pageName: String?,
    @Json(name = "section")
    val section: Section?
)
