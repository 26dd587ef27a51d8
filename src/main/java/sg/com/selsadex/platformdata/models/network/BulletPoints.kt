/*
 * Holds one bullet-point string read from the JSON key "point", defaulting to empty.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletPoints(
    @Json(name = "point")
    val point: String = ""
)
