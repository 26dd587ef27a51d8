package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList

import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData
import sg.com.selsadex.app.views.compose.HighlightedText
import sg.com.selsadex.app.views.compose.VisibilityCondition
import sg.com.selsadex.app.views.compose.isVisible
import sg.com.selsadex.theme.AppTheme

/**
 * Renders nothing when results is empty, so an empty list shows no background and no rows.
 * Otherwise it shows one row per result, in the given order, and a click passes that same result
 * object back to onItemClick. highlightKeywords goes unchanged to every row.
 */
@Composable
fun AutoCompleteScreen(
    results: List<SearchAutoCompleteData>,
    onItemClick: (SearchAutoCompleteData) -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    highlightKeywords: List<String> = emptyList(),
    onKeywordsChanged: (List<String>) -> Unit = {}
) {
    if (results.isNotEmpty()) {
        LazyColumn(
            modifier = modifier
                // Report the shown suggestions once the list becomes visible
                .isVisible(30, 30, VisibilityCondition.AND) {
                    // Titles keep the order of results, and duplicates are kept: two results
                    // titled "a" and "b" give ["a", "b"].
                    onKeywordsChanged(results.map { result -> result.title })
                }
                .fillMaxSize()
                .background(color = AppTheme.colors.zaobao.backgroundPrimary)
        ) {
            // No key is given to items, so rows are matched by position, and reordering results
            // rebinds rows by index.
            items(results) { result ->
                AutoCompleteItem(
                    data = result,
                    onClick = {
                        onItemClick(result)
                    },
                    searchQuery = searchQuery,
                    highlightKeywords = highlightKeywords
                )
            }
        }
    }
}

/**
 * One suggestion row: a search icon and the title side by side, then a divider under them.
 */
@Composable
private fun AutoCompleteItem(
    data: SearchAutoCompleteData,
    onClick: () -> Unit,
    searchQuery: String = "",
    highlightKeywords: List<String> = emptyList()
) {
    // padding comes before clickable, so the tap area lies inside the 20dp side margins and the
    // margins themselves do not respond to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_search_auto_complete),
                contentDescription = "Search suggestion",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.zaobao.iconSecondaryDefault
            )
            // The title is limited to one line and ends in an ellipsis when too long. Its 12dp top
            // and bottom padding sets the height of the row.
            HighlightedText(
                data.title,
                highlightKeywords,
                Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                AppTheme.typography.body2.copy(color = AppTheme.colors.zaobao.textPrimary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The 40dp start inset equals the 24dp icon plus the 16dp text padding, so the divider
        // starts at the title's left edge rather than under the icon.
        HorizontalDivider(
            modifier = Modifier.padding(start = 40.dp),
            thickness = 1.dp,
            color = AppTheme.colors.zaobao.dividerPrimary
        )
    }
}
