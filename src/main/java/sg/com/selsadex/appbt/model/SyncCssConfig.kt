/*
 * Holds the main, day and night style-sheet URLs and a version string, read from JSON through
 * Moshi.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps the snake_case keys and uses an empty string for any key that is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class SyncCssConfig(
    @Json(name = "css_url_main")
    val cssUrlMain: String = "",
    @Json(name = "css_url_day")
    val cssUrlDay: String = "",
    @Json(name = "css_url_night")
    val cssUrlNight: String = "",
    @Json(name = "css_version")
    val cssVersion: String = ""
)
