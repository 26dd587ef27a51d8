/*
 * Moshi-mapped record of four strings under snake_case keys; generateAdapter asks for a generated
 * adapter, and each empty-string default applies when its key is absent.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncCssConfig(
    @Json(name = "css_url_main") val cssUrlMain: String = "",
    @Json(name = "css_url_day") val cssUrlDay: String = "",
    @Json(name = "css_url_night") val cssUrlNight: String = "",
    @Json(name = "css_version") val cssVersion: String = ""
)
