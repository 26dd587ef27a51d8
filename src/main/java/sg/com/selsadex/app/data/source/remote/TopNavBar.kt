/*
 * Serializable navigation-bar entry; any key absent from the input decodes to its default rather
 * than failing.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class TopNavBar(
    val name: String = "",
    val url: String = "",
    val iconLight: String = "",
    val iconDark: String = "",
)
