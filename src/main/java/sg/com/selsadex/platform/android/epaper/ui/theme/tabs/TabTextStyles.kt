/*
 * Holds the active and inactive tab styles that TabDefaults.textStyles returns.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.tabs

import androidx.compose.ui.text.TextStyle

class TabTextStyles(
    val activeTabTextStyle: TextStyle,
    val inactiveTabTextStyle: TextStyle
)
