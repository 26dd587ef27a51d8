/*
 * Serializable card display flags; any key missing from the input decodes to its default, false or
 * "default".
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class CardDisplay(
    val articleMedia: Boolean = false,
    val comment: Boolean = false,
    val type: String = "default",
    val brandedContent: Boolean = false,
    val sponsoredContent: Boolean = false
)
