/*
 * Describes a link by target, id, tagging and web view URL; each defaults to an empty string, and
 * only target and id may be null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "target") val target: String? = "",
    @Json(name = "id") val id: String? = "",
    @Json(name = "tagging") val tagging: String = "",
    @Json(name = "webviewUrl") val webViewUrl: String = "",
)
