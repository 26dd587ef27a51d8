/*
 * Holds a light and a dark image URL, each an empty string when absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundImageUrl(
    @Json(name = "light")
    val light: String = "",
    @Json(name = "dark")
    val dark: String = ""
)
