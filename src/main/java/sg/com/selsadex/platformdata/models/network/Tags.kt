/*
 * Holds name and urlPath strings read from matching JSON keys, both defaulting to empty.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Tags(
    @Json(name = "name") val name: String = "",
    @Json(name = "urlPath") val urlPath: String = "",
)
