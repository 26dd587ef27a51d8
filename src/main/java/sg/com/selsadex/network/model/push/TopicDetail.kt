/*
 * Carries three string fields read from JSON keys of the same names, each defaulting to empty.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDetail(
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "weight") val weight: String = ""
)
