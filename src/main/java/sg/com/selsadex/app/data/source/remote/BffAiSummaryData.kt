/*
 * Serializable pair of optional rich-content fields; each decodes as null when absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffAiSummaryData(
    val aiSummary: BffArticleAiRichContent? = null,
    val aiSynopsis: BffArticleAiRichContent? = null
)
