/*
 * Light and dark pairs for the pull-down refresh indicator's background and its content color.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color

data class EPaperPullDownRefreshBoxColors(
    val indicatorBackgroundColorLight: Color = Color.White,
    val indicatorBackgroundColorDark: Color = Color.Black,
    val contentColorLight: Color = Color.Black,
    val contentColorDark: Color = Color.White
)
