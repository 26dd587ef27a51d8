/*
 * Wraps a search result with a status code and message; data defaults to a detail with empty tag
 * and author lists.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordSearchResponse(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "data") val data: KeywordSearchDetail = KeywordSearchDetail(),
)
