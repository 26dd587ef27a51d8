/*
 * Holds a result whose code defaults to 0 and whose message defaults to empty text.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteKeywordResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String? = ""
)
