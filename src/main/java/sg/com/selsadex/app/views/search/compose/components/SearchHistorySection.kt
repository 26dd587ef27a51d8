/*
 * Renders a search history block in Compose: a header row with a title and a clear-history icon,
 * followed by the saved query strings as wrapping chips. The caller owns the list and both click
 * callbacks, and this composable keeps no state of its own. Clearing only shows once the caller
 * passes a new, empty list and recomposition drops the block. Four previews render it filled and
 * empty, under light and night UI modes.
 */
package sg.com.selsadex.app.views.search.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.VisibilityCondition
import sg.com.selsadex.app.views.compose.isVisible
import sg.com.selsadex.theme.AppTheme

/**
 * Displays the recent search history as chips, with a header holding a clear-history action.
 * Nothing is shown when the history is empty.
 */
@Composable
fun SearchHistorySection(
    searchHistory: List<String>,
    onHistoryItemClick: (String) -> Unit,
    onClearHistoryClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? =null,
) {
    // The whole Column sits inside this check, so for an empty list no header, no chips and no
    // visibility tracking are emitted.
    if (searchHistory.isNotEmpty()) {
        // Modifier order matters here: the bottom padding comes before the background, so those
        // 16dp lie outside the painted area. The visibility lambda uses a safe call, so a null
        // onDismiss makes it do nothing.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .background(AppTheme.colors.zaobao.backgroundPrimary)
                .isVisible(30, 30, VisibilityCondition.AND) { onDismiss?.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header with the title and the clear-history icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The vertical padding of 6dp on each side gives the title extra height, and
                // CenterVertically then lines the 20dp icon up with it.
                Text(
                    modifier = Modifier.padding(vertical = 6.dp),
                    text = stringResource(R.string.search_history),
                    color = AppTheme.colors.zaobao.textEmphasis,
                    style = AppTheme.typography.subHeader2.copy(),
                )
                // clickable comes after size, so the tap target is only the 20dp icon square. The
                // click goes straight to the caller, with no confirmation step here.
                Icon(
                    painter = painterResource(R.drawable.ic_search_clear_history),
                    contentDescription = "Clear History",
                    tint = AppTheme.colors.zaobao.iconDefault,
                    modifier = Modifier.size(20.dp).clickable(onClick = onClearHistoryClick),
                )
            }
            // Search history chips
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
            ) {
                // Each chip's lambda captures its own string, so tapping it reports exactly that
                // entry. Duplicate strings in the list give duplicate chips that report the same
                // value. Chips keep the list's order and wrap to new lines, with 8dp gaps both
                // ways.
                searchHistory.forEach { historyItem ->
                    SearchChipItem(
                        onClick = { onHistoryItemClick(historyItem) },
                        text = historyItem,
                    )
                }
            }
        }
    }
}

/**
 * Light preview with three short entries, which shows the header and a single row of chips.
 */
@Preview(name = "Search History - Light Mode", showBackground = true)
@Composable
fun SearchHistorySectionPreview() {
    AppTheme{
        Column(Modifier.fillMaxSize()) {
            // The fillMaxSize passed here comes first in the section's modifier chain, ahead of
            // fillMaxWidth and the padding.
            SearchHistorySection(
                searchHistory = listOf("History 1", "History 2", "History 3"),
                onHistoryItemClick = {},
                onClearHistoryClick = {},
                modifier = Modifier.fillMaxSize()
            )

        }
    }
}

/**
 * Same three entries as the light preview, but it asks for night UI mode so the theme colours can
 * be checked in dark mode.
 */
@Preview(name = "Search History - Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SearchHistorySectionDarkPreview() {
    AppTheme{
        Column(Modifier.fillMaxSize()) {
            SearchHistorySection(
                searchHistory = listOf("History 1", "History 2", "History 3"),
                onHistoryItemClick = {},
                onClearHistoryClick = {},
                modifier = Modifier.fillMaxSize()
            )

        }
    }
}

@Preview(name = "Search History Empty - Light Mode", showBackground = true)
@Composable
fun SearchHistorySectionEmptyPreview() {
    AppTheme{
        Column(Modifier.fillMaxSize()) {
            // With an empty list the section emits nothing, so this preview shows only the blank
            // outer Column and the modifier passed in is never applied.
            SearchHistorySection(
                searchHistory = emptyList(),
                onHistoryItemClick = {},
                onClearHistoryClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Empty-list case under night UI mode; like the light version, it renders nothing from the
 * section.
 */
@Preview(name = "Search History Empty - Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SearchHistorySectionEmptyDarkPreview() {
    AppTheme{
        Column(Modifier.fillMaxSize()) {
            SearchHistorySection(
                searchHistory = emptyList(),
                onHistoryItemClick = {},
                onClearHistoryClick = {},
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
