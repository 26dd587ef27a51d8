/*
 * Serializable model of an article's AI rich content, holding a title, a display mode, its
 * sections and a disclaimer.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * Absent JSON keys take these defaults, so displayMode falls back to collapse and abTest stays
 * null.
 */
@Serializable
data class BffArticleAiRichContent(
    val abTest: Boolean? = null,
    val title: String = "",
    val displayMode: String = "collapse",
    val sections: List<BffArticleAiRichSection> = emptyList(),
    val disclaimer: String = ""
)
