/*
 * Builds the pair of text styles for active and inactive tabs. The two defaults differ only in
 * weight, 600 versus 400, and both are 14 sp in sfProDisplay.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object TabDefaults {
    /**
     * Default arguments are evaluated on each call, so a caller can override either style alone
     * and still get the default for the other.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        activeTabTextStyle: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = sfProDisplay
        ),
        inactiveTabTextStyle: TextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay
        )
    ) = TabTextStyles(
        activeTabTextStyle = activeTabTextStyle,
        inactiveTabTextStyle = inactiveTabTextStyle
    )
}
