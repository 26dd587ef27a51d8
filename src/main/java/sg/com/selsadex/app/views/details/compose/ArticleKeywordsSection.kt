/*
 * Renders an article's keywords as a full-width row with a leading keyword icon and a wrapping
 * group of tappable chips. A tapped chip reports its keyword to the caller.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.data.source.remote.BffArticleKeyword
import sg.com.selsadex.app.designsystem.AppControlChip
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleKeywordsSection(
    detail: BffArticleDetailData,
    modifier: Modifier = Modifier,
    onKeywordClick: (BffArticleKeyword) -> Unit
) {
    // With no keywords nothing is emitted, not even the icon or background, so the section takes
    // no space.
    if (detail.keywords.isEmpty()) {
        return
    }

    // Top alignment keeps the icon beside the first line of chips when the chips wrap onto several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The content description is the text that accessibility services announce for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_keywords),
            contentDescription = "keywords",
            modifier = Modifier.size(width = 24.dp, height = 32.dp),
            tint = AppTheme.colors.zaobao.iconSecondaryDefault
        )
        // Chips that overflow the width wrap onto new lines, with 8dp gaps between chips and
        // between lines; the start padding separates them from the icon.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One chip per keyword, in list order. Each click lambda captures its own keyword, so
            // the callback receives the full keyword object rather than only its name.
            detail.keywords.forEach { keyword ->
                AppControlChip(
                    text = keyword.name,
                    size = AppControlChip.Size.LARGE,
                    label = AppControlChip.Label.TEXT_ONLY,
                    hierarchy = AppControlChip.Hierarchy.PRIMARY,
                    onClick = { onKeywordClick.invoke(keyword) }
                )
            }
        }
    }
}
