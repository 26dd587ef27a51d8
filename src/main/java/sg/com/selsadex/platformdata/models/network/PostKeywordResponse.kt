/*
 * Response carrying a numeric code and a message, defaulting to 0 and an empty string when absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostKeywordResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = ""
)
