/*
 * Shows either the article's AI summary or its AI synopsis, never both. The showSummary flag
 * decides which text is used, and that text is passed with the matching callbacks to the shared
 * content section.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.data.source.remote.BffAiSummaryData

/**
 * AI summary component
 */
@Composable
fun ArticleAiSummary(
    showSummary: Boolean,
    aiSummaryData: BffAiSummaryData?,
    modifier: Modifier = Modifier,
    onSummaryClick: () -> Unit = {},
    onSummaryToggle: (Boolean) -> Unit = {},
    onSynopsisClick: () -> Unit = {}
) {
    // Nothing is drawn when the data is null, the chosen text is null, or shouldShowAiContent
    // rejects it. The other text is never used as a fallback.
    if (showSummary) {
        // Show summary content
        aiSummaryData?.aiSummary?.let { summaryText ->
            if (shouldShowAiContent(summaryText)) {
                ArticleAiContentSection(
                    items = summaryText,
                    sectionType = ArticleAiContentType.Summary,
                    modifier = modifier,
                    onAiClick = onSummaryClick,
                    onClickToggle = onSummaryToggle
                )
            }
        }
    } else {
        // Show synopsis content
        aiSummaryData?.aiSynopsis?.let { synopsisText ->
            if (shouldShowAiContent(synopsisText)) {
                // The synopsis gets no toggle callback, so onSummaryToggle can only fire from the
                // summary branch.
                ArticleAiContentSection(
                    items = synopsisText,
                    sectionType = ArticleAiContentType.Synopsis,
                    modifier = modifier,
                    onAiClick = onSynopsisClick
                )
            }
        }
    }
}
