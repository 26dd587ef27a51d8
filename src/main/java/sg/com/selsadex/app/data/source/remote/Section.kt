package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** The section a listed article belongs to. */
@Serializable
data class Section(
    val code: String = "",
    val name: String = "",
    val feed: String = "",
    val endpoint: String = "",
    val url: String = "",
    val type: String = "",
    val icon: String = "",
    val color: String = "",
    val iconActive: String = "",
    val iconDarkMode: String = "",
    val iconActiveDarkMode: String = "",
    val level: Int = 0
)
