/*
 * Models a keyword update reply; missing keys fall back to an empty string or 0.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutKeywordResponse(
    @Json(name = "aovisitorid")
    val aovisitorid: String? = "",
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String? = ""
)
