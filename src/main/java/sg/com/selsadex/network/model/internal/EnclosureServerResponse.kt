/*
 * Pairs a nullable url and type; neither has a default, so both must be passed.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnclosureServerResponse(
    @Json(name = "url")
    val url: String?,
    @Json(name = "type")
    val type: String?
)
