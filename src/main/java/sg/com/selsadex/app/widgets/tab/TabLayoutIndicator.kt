/*
 * Draws the 4 dp selection bar for one tab, matching that tab position's width and left edge, in
 * the theme's indicator colour unless another is passed.
 */
package sg.com.selsadex.app.widgets.tab

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun TabLayoutIndicator(
    currentTabPosition: TabPosition,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.common.tabIndicatorColor
) {
    // The caller's modifier is extended rather than replaced, so anything it already carries still
    // applies together with the tab offset.
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) { modifier.tabIndicatorOffset(currentTabPosition) },
        height = 4.dp,
        color = color
    )
}

@MainDevicesPreviews
@Composable
fun TabLayoutIndicatorPreview() {
    val tabPositions = mutableListOf<TabPosition>()
    AppTheme {
        tabPositions.firstOrNull()?.let { TabLayoutIndicator(it) }
    }
}
