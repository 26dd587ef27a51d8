package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** An author of a listed article. */
@Serializable
data class Author(
    val id: Long = 0,
    val name: String = "",
    val photo: String = "",
    val alias: String = ""
)
