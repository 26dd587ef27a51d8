/*
 * Renders a row of titled tabs whose selection is held by the caller: the index passed in picks
 * which tab gets the selected text style and where TabLayoutIndicator draws its bar, while a click
 * only reports the previous and clicked indices back.
 */
package sg.com.selsadex.app.widgets.tab

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import sg.com.selsadex.app.theme.Styles
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * selectedIndex must lie within tabs, because the indicator looks up the row's tab positions by
 * it.
 */
@Composable
fun CustomTab(
    tabs: List<TabData>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    tabsRowBackground: Color = AppTheme.colors.common.tabsRowBackground,
    tabsBackground: Color = AppTheme.colors.common.tabsBackground,
    selectedTabTextStyle: TextStyle = Styles.selectedTabTextStyle,
    unselectedTabTextStyle: TextStyle = Styles.unSelectedTabTextStyle,
    indicatorColor: Color = AppTheme.colors.common.tabIndicatorColor,
    onTabSelected: (previousTab: Int, clickedTab: Int) -> Unit = { _, _ -> }
) {
    TabRow(selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = tabsBackground,
        contentColor = tabsRowBackground,
        indicator = { tabPositions ->
            TabLayoutIndicator(tabPositions[selectedIndex], color = indicatorColor)
        }) {
        // Nothing here stores the click; the highlight moves only when the caller passes a new
        // selectedIndex, and clicking the current tab still reports equal indices, such as (1, 1).
        tabs.forEachIndexed { index, tab ->
            Tab(selected = index == selectedIndex,
                onClick = {
                    onTabSelected(selectedIndex, index)
                },
                text = {
                    Text(
                        tab.title,
                        style = if (index == selectedIndex) selectedTabTextStyle else unselectedTabTextStyle
                    )
                })
        }
    }
}

@MainDevicesPreviews
@Composable
fun CustomTabPreview() {
    AppTheme {
    }
}
