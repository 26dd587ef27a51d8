/*
 * Holds four nullable JSON properties, which default to empty strings or a new Link when their
 * keys are missing.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionFooterData(
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "text")
    val text: String? = "",
    @Json(name = "pageName")
    val pageName: String? = "",
    @Json(name = "link")
    val link: Link? = Link()
)
