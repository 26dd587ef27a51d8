package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Network response carrying author lists and the author follow limit.
 */
@JsonClass(generateAdapter = true)
data class KeywordAuthorResponse(
    /** Response code. */
    @Json(name = "code")
    val code: Int = 0,
    /** Response message. */
    @Json(name = "message")
    val message: String = "",
    /** Authors returned in the response. */
    @Json(name = "authors")
    val authors: List<Author> = listOf(),
    /** Default authors. */
    @Json(name = "defaultAuthors")
    val defaultAuthors: List<Author> = listOf(),
    /** Visitor identifier. */
    @Json(name = "aovisitorid")
    val aoVisitorId: String = "",
    /** Maximum number of authors that can be followed. */
    @Json(name = "followAuthorsLimit")
    val followAuthorsLimit: Int = 0,
)
