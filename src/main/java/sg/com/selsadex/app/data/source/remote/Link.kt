/*
 * Describes a link decoded with kotlinx.serialization; missing keys become empty strings, and the
 * JSON key webviewUrl fills webViewUrl.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val target: String = "",
    val id: String = "",
    val tagging: String = "",
    val endpoint: String = "",
    @SerialName("webviewUrl")
    val webViewUrl: String = "",
)
