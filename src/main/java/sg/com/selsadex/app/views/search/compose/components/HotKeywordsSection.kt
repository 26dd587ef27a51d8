/*
 * Renders a titled group of tappable search keyword chips that wrap across rows, plus light and
 * dark previews with filled and empty lists. HotKeywordsSection draws nothing for an empty list;
 * otherwise a Column stacks a header, a FlowRow of SearchChipItem chips and a bottom spacer. Each
 * chip reports its own text through onKeywordClick, while the optional onClick goes only to the
 * isVisible modifier on the whole column.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.compose.VisibilityCondition
import sg.com.selsadex.app.views.compose.isVisible
import sg.com.selsadex.theme.AppTheme

@Composable
fun HotKeywordsSection(
    hotKeywords: List<String>,
    onKeywordClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Returning early skips the header, padding, background and the isVisible modifier entirely,
    // so an empty list leaves no space and no callback behind.
    if (hotKeywords.isEmpty()) return

    // The caller's modifier comes first, and padding is applied before background, so the 16dp
    // bottom padding sits outside the coloured area. remember(onClick) keeps the same wrapper
    // lambda across recompositions until onClick changes, and the wrapper does nothing when
    // onClick is null.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(AppTheme.colors.getBackgroundPrimaryColor())
            .isVisible(30, 30, VisibilityCondition.AND, remember(onClick) { { onClick?.invoke() } }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section header
        Text(
            text = stringResource(AppResources.string.search_hot_keywords),
            style = AppTheme.typography.subHeader2,
            color = AppTheme.colors.zaobao.textEmphasis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 14.dp)
        )

        // Flow layout for hot keyword chips
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip's lambda captures its own keyword, so tapping "Stock Market" calls
            // onKeywordClick("Stock Market"); duplicate keywords give duplicate chips with
            // identical callbacks.
            hotKeywords.forEach { SearchChipItem(text = it, onClick = { onKeywordClick(it) }) }
        }

        // Space at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        )
    }
}

/**
 * Compose Preview for Dark Theme
 */
@Preview(name = "Hot Keywords - Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HotKeywordsSectionDarkPreview() {
    // AppTheme is needed because the section reads AppTheme colors and typography.
    AppTheme {
        HotKeywordsSection(
            hotKeywords = listOf("COVID-19", "Electric Vehicles", "Stock Market", "Technology", "Healthcare"),
            onKeywordClick = { }
        )
    }
}

/**
 * Compose Preview for Light Theme
 */
@Preview(name = "Hot Keywords - Light Mode", showBackground = true)
@Composable
fun HotKeywordsSectionPreview() {
    AppTheme {
        HotKeywordsSection(
            hotKeywords = listOf("COVID-19", "Electric Vehicles", "Stock Market", "Technology", "Healthcare"),
            onKeywordClick = { }
        )
    }
}

/**
 * Preview for empty state
 */
@Preview(name = "Hot Keywords Empty - Light Mode", showBackground = true)
@Composable
fun HotKeywordsSectionEmptyPreview() {
    // Because of the early return, this preview shows only the preview background and no header.
    AppTheme {
        HotKeywordsSection(
            hotKeywords = emptyList(),
            onKeywordClick = { }
        )
    }
}

/**
 * Preview for empty state - Dark Mode
 */
@Preview(name = "Hot Keywords Empty - Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HotKeywordsSectionEmptyDarkPreview() {
    // Same as the light empty preview: only the dark preview background appears.
    AppTheme {
        HotKeywordsSection(
            hotKeywords = emptyList(),
            onKeywordClick = { }
        )
    }
}
