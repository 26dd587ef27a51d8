/*
 * Holds search results as a list of tags and a list of authors, both empty by default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordSearchDetail(
    @Json(name = "tags") val tags: List<TagDetail> = emptyList(),
    @Json(name = "authors") val authors: List<AuthorDetail> = emptyList(),
)
