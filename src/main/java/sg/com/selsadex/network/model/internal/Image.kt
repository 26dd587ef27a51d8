/*
 * Holds ten image URL variants keyed by their JSON names. Each may be null and defaults to an
 * empty string. With the generated adapter, a field absent from the JSON becomes empty, while an
 * explicit JSON null stays null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "thumbnail")
    val thumbnail: String? = "",
    @Json(name = "medium")
    val medium: String? = "",
    @Json(name = "large")
    val large: String? = "",
    @Json(name = "mob_large")
    val mobLarge: String? = "",
    @Json(name = "web_large")
    val webLarge: String? = "",
    @Json(name = "web_xlarge")
    val webXLarge: String? = "",
    @Json(name = "rotator")
    val rotator: String? = "",
    @Json(name = "mob_square")
    val mobSquare: String? = "",
    @Json(name = "mob_portrait")
    val mobPortrait: String? = ""
)
