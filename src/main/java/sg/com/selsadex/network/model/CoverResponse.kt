/*
 * Holds the top-level cover reply: a status code, a message and the publication cover sections,
 * each defaulting when absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverResponse(
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: List<CoverSection> = emptyList()
)
