/*
 * Pairs light and dark background colors for the no-internet alert, both defaulting to red05.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color

import sg.com.selsadex.platform.android.epaper.ui.theme.red05

data class NoInternetConnectionAlertColors(
    val backgroundColorLight: Color = red05,
    val backgroundColorDark: Color = red05
)
