/*
 * Serializable article video metadata; every field has a default, so absent keys decode as empty
 * strings or zero.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleVideo(
    val id: String = "",
    val poster: String = "",
    val provider: String = "",
    val url: String = "",
    val thumbnail: String = "",
    val duration: Long = 0
)
