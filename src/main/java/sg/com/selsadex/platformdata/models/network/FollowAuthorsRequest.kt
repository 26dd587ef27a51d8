/*
 * Defines FollowAuthorsRequest, a network body carrying a list of authors, empty by default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowAuthorsRequest(
    @Json(name = "authors") val authors: List<Author> = listOf(),
)
