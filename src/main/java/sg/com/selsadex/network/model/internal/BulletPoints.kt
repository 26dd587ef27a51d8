/*
 * Holds one nullable bullet-point text that defaults to an empty string.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletPoints(
    @Json(name = "point")
    val point: String? = ""
)
