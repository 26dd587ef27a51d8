/*
 * Model with string fields type and url, each empty when its JSON key is missing.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewItem(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "url")
    val url: String = "",
)
