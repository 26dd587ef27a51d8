/*
 * Preview of ArticleKeywordsSection, exposed as a single stable composable lambda. The section is
 * given article data where only keywords is set. There are seven entries: the last three share one
 * name but have distinct ids. A themed column wraps the section, and the keyword click callback
 * does nothing.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.BffArticleKeyword
import sg.com.selsadex.theme.AppTheme

internal val keywordsSectionPreviewLambda = @androidx.compose.runtime.Composable { renderKeywordsSectionPreview() }

@Composable
private fun renderKeywordsSectionPreview() {
    // The column paints the theme's primary background behind the section and fills the width, so
    // the keywords appear against the app's background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Ids 5 to 7 repeat the same name, so the preview shows whether the section keys or
        // deduplicates keywords by name or by id. Every keyword also receives the same third
        // positional argument.
        ArticleKeywordsSection(
            detail = BffArticleDetailData(
                keywords = listOf(
                    BffArticleKeyword(id = 1, name = "新加坡政治", ""),
                    BffArticleKeyword(id = 2, name = "经济", ""),
                    BffArticleKeyword(id = 3, name = "区域安全", ""),
                    BffArticleKeyword(id = 4, name = "中美关系", ""),
                    BffArticleKeyword(id = 5, name = "人工智能", ""),
                    BffArticleKeyword(id = 6, name = "人工智能", ""),
                    BffArticleKeyword(id = 7, name = "人工智能", ""),
                ),
            ),
            onKeywordClick = {},
        )
    }
}
