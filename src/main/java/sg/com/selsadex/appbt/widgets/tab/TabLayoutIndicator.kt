/*
 * Draws a 4 dp tab-row indicator that moves to the position of the tab it is given. A preview
 * shows it under a one-tab row in the app theme.
 */
package sg.com.selsadex.appbt.widgets.tab

import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

@Composable
fun TabLayoutIndicator(
    currentTabPosition: TabPosition,
    modifier: Modifier = Modifier,
    indicatorColor: Color = AppTheme.colors.common.tabIndicatorColor
) {
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) { modifier.tabIndicatorOffset(currentTabPosition) },
        height = 4.dp,
        color = indicatorColor
    )
}


@MainDevicesPreviews
@Composable
fun TabLayoutIndicatorPreview() {
    AppTheme {
        TabRow(
            selectedTabIndex = 0,
            indicator = { tabPositions ->
                TabLayoutIndicator(
                    currentTabPosition = tabPositions[0]
                )
            }
        ) {
            Tab(selected = true, onClick = {}, text = { Text("Tab") })
        }
    }
}
