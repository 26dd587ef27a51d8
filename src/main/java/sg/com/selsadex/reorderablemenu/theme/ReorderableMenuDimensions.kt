/*
 * Holds the menu's three padding sizes, which default to 4, 8 and 24 dp.
 */
package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ReorderableMenuDimensions(
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 24.dp
)
