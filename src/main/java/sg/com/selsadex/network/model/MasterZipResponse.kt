/*
 * Top-level reply: JSON code maps to status, plus message and an optional MasterZipData list that
 * stays null when absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MasterZipResponse(
    @Json(name = "code")
    val status: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: List<MasterZipData>? = null
)
