/*
 * One section of AI rich content: a type string with its text items, which default to empty when
 * absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleAiRichSection(
    val type: String = "",
    val items: List<String> = emptyList()
)
