/*
 * Describes one article author decoded with kotlinx.serialization; every field has a default.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleAuthor(
    val email: String = "",
    val designation: String = "",
    val id: Long = 0,
    val name: String = "",
    val photo: String = "",
    val order: Int = 0,
    val alias: String = "",
)
