/*
 * Holds a link's target and id, each defaulting to an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TagLink(
    @Json(name = "target") val target: String = "",
    @Json(name = "id") val id: String = "",
)
