package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** What a listed article previews (its type) and where. */
@Serializable
data class PreviewItem(
    val type: String = "",
    val url: String = ""
)
