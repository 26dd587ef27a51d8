/*
 * Draws a horizontal row of text tabs from a list of TabData, with the entry at selectedItemIndex
 * styled as selected and underlined by TabLayoutIndicator. The composable keeps no selection state
 * of its own. A click only reports the tab's position and viewId through onTabClick, so the caller
 * must pass the new index back in for the highlight to move. A preview renders three feed tabs
 * with the first one selected.
 */
package sg.com.selsadex.appbt.widgets.tab

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.theme.AppTheme as CardAppTheme
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.Styles
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

@Composable
fun CustomTab(
    tabs: List<TabData>,
    selectedItemIndex: Int,
    modifier: Modifier = Modifier,
    tabRowContentColor: Color = MaterialTheme.colors.primary,
    tabRowBackgroundColor: Color = MaterialTheme.colors.background,
    selectedTextStyle: TextStyle = Styles.selectedTabTextStyle,
    unSelectedTextStyle: TextStyle = Styles.unSelectedTabTextStyle,
    tabIndicatorColor: Color = AppTheme.colors.common.tabIndicatorColor,
    onTabClick: (position: Int, viewId: Int) -> Unit = { _, _ -> },
) {

    // selectedItemIndex must lie within the bounds of tabs, because the indicator reads it
    // directly from the measured tab positions; with three tabs, an index of 3 would fail.
    TabRow(
        selectedTabIndex = selectedItemIndex,
        modifier = modifier,
        backgroundColor = tabRowBackgroundColor,
        contentColor = tabRowContentColor,
        indicator = {

            TabLayoutIndicator(
                currentTabPosition = it[selectedItemIndex],
                indicatorColor = tabIndicatorColor
            )

        },
    ) {
        // A tab gets the selected style only when its index equals selectedItemIndex, so exactly
        // one label is emphasized when the index is in range.
        tabs.mapIndexed { index, tabData ->

            val style: TextStyle =
                if (index == selectedItemIndex) selectedTextStyle else unSelectedTextStyle

            // The click reports both the list position and the tab's own viewId; for example,
            // tapping the second tab passes index 1.
            Tab(
                selected = (index == selectedItemIndex),
                onClick = {
                    onTabClick(index, tabData.viewId)
                },
                modifier = Modifier.height(46.dp),
                text = {
                    Text(
                        text = tabData.title,
                        textAlign = TextAlign.Center,
                        style = style
                    )
                }
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun CustomTabPreview() {
    CardAppTheme {
        CustomTab(
            mutableListOf(
                TabData(stringResource(id = R.string.latest), FeedType.LATEST.value),
                TabData(stringResource(id = R.string.topics), FeedType.TOPICS_FEED.value),
                TabData(stringResource(id = R.string.authors), FeedType.AUTHORS_FEED.value)
            ),
            selectedItemIndex = 0,
        )
    }
}
