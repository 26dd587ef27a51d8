/*
 * Data class for a JSON response with a status code, a message, two author lists, a visitor id and
 * a follow limit; every field is nullable and has a default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordAuthorResponse(

    @Json(name = "code")
    val code: Int? = 0,

    @Json(name = "message")
    val message: String? = "",

    @Json(name = "authors")
    val authors: List<Author>? = listOf(),

    @Json(name = "defaultAuthors")
    val defaultAuthors: List<Author>? = listOf(),

    @Json(name = "aovisitorid")
    val aoVisitorId: String? = "",

    @Json(name = "followAuthorsLimit")
    val followAuthorsLimit: Int? = 0

)
