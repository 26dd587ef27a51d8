/*
 * Data model for a sash holding one style, defaulting to Style() when absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sash(
    @Json(name = "style") public val style: Style = Style()
)
