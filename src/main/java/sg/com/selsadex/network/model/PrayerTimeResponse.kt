/*
 * Holds one reply with an integer code, a list of PrayerTimeData and a message, each with a
 * default when absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrayerTimeResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "data")
    val data: List<PrayerTimeData> = listOf(),
    @Json(name = "message")
    val message: String = ""
)
