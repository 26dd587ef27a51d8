/*
 * Alert text colour, background colour (JSON key "color"), title, url and label, each an empty
 * string when absent from JSON.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertData(
    @Json(name = "textColor") val textColor: String = "",
    @Json(name = "color") val backgroundColor: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "label") val label: String = ""
)
