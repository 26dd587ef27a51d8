package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** One image of a listed article, in the sizes the listing gives. */
@Serializable
data class Image(
    val url: String = "",
    val thumbnail: String = "",
    val large: String = "",
    val rotator: String = "",
    val square: String = ""
)
