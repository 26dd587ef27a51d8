/*
 * Holds a section footer's title, text, page name and link; each property takes its default when
 * its JSON key is absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionFooterData(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "text")
    val text: String = "",
    @Json(name = "pageName")
    val pageName: String = "",
    @Json(name = "link")
    val link: Link = Link()
)
