/*
 * Describes a link with five string fields. The JSON key webviewUrl maps to webViewUrl, and any
 * missing key becomes an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "target")
    val target: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "tagging")
    val tagging: String = "",
    @Json(name = "endpoint")
    val endpoint: String = "",
    @Json(name = "webviewUrl")
    val webViewUrl: String = ""
)
