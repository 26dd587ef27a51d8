/*
 * Response with an integer code and a string message, defaulting to 0 and an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteKeywordResponse(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = ""
)
