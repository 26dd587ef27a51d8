/*
 * Holds ten string fields describing one image, each defaulting to an empty string so an instance
 * can be built when JSON omits any key.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(
    var url: String = "",
    var thumbnail: String = "",
    var medium: String = "",
    var large: String = "",
    var mobLarge: String = "",
    var webLarge: String = "",
    var webXLarge: String = "",
    val rotator: String = "",
    val mobSquare: String = "",
    val mobPortrait: String = "",
)
