/*
 * Wraps the string-to-string map under JSON key "topics", empty when absent.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topics(
    @Json(name = "topics") val topics: Map<String, String> = emptyMap()
)
