/*
 * Models a response holding a code, a message and a list of Section items, with helpers that
 * classify a Section by a case-insensitive match on its pageName.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name  = "message")
    val message: String = "",
    @Json(name = "data")
    val listSection: List<Section> = emptyList()
)

fun Section.isPodcastProgramList(): Boolean {
    return pageName.equals("PodcastProgramList", true)
}

fun Section.isSTPodcastMainListingSection(): Boolean {
    return pageName.equals("PodcastCarousel", true)
}
