/*
 * Holds ten string variants of one image, read from snake_case JSON keys; each defaults to an
 * empty string when its key is absent, and Moshi's annotation ties the class to ImageJsonAdapter.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @field:Json(name = "url")
    val url: String = "",
    @field:Json(name = "thumbnail")
    val thumbnail: String = "",
    @field:Json(name = "medium")
    val medium: String = "",
    @field:Json(name = "large")
    val large: String = "",
    @field:Json(name = "mob_large")
    val mobLarge: String = "",
    @field:Json(name = "web_large")
    val webLarge: String = "",
    @field:Json(name = "web_xlarge")
    val webXLarge: String = "",
    @field:Json(name = "rotator")
    val rotator: String = "",
    @field:Json(name = "mob_square")
    val mobSquare: String = "",
    @field:Json(name = "mob_portrait")
    val mobPortrait: String = ""
)
