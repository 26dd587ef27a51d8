/*
 * Maps one bookmark error: a message that defaults to empty, and a nested context left null when
 * absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkErrorItem(
    @SerialName("message")
    val message: String = "",
    @SerialName("context")
    val context: BookmarkErrorContext? = null
)
