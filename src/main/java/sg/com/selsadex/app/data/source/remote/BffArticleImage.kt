/*
 * One image of an article's detail record, as decoded from the detail payload.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as empty strings or zero. An image made
 * from a video's poster fills only [thumb].
 */
@Serializable
data class BffArticleImage(
    val url: String = "",
    val large: String = "",
    val square: String = "",
    val thumbnail: String = "",
    val thumb: String = "",
    val rotator: String = "",
    val caption: String = "",
    val orientation: String = "",
    val height: Int = 0,
    val width: Int = 0,
)
