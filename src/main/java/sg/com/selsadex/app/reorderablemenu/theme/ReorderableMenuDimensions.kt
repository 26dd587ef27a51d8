/*
 * Groups the menu's three padding sizes, defaulting to 4, 8 and 24 dp.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ReorderableMenuDimensions(
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 24.dp
)
