/*
 * Holds a tag's name and URL path, each defaulting to an empty string.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tags(
    @Json(name = "name") val name: String = "",
    @Json(name = "urlPath") val urlPath: String = "",
)
