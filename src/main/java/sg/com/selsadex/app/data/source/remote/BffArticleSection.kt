/*
 * Serializable section record; missing fields decode to empty strings or level zero.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleSection(
    val code: String = "",
    val name: String = "",
    val feed: String = "",
    val level: Int = 0
)
