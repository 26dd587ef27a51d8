package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** A video of a listed article. */
@Serializable
data class Video(
    val id: String = "",
    val caption: String = "",
    val poster: String = "",
    val provider: String = "",
    val title: String = "",
    val url: String = "",
    val duration: String = ""
)
