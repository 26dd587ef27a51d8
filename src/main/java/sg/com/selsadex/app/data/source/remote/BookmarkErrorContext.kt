/*
 * Carries the serialized context of a bookmark error; any of its four keys missing from the input
 * decodes as an empty string.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkErrorContext(
    @SerialName("id")
    val id: String = "",
    @SerialName("itemType")
    val itemType: String = "",
    @SerialName("uid")
    val uid: String = "",
    @SerialName("articleId")
    val articleId: String = ""
)
