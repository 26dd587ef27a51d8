/*
 * Defines HeaderData, a network model with a title, a page name and a Section, each defaulting to
 * empty.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderData(
    @Json(name = "title") val title: String = "",
    @Json(name = "pageName") val pageName: String = "",
    @Json(name = "section") val section: Section = Section(),
)
