/*
 * Holds light and dark variants of a top app bar's background, icon tint, divider and title
 * colors. By default, white and black swap between the two modes and the dividers use the theme
 * values grey05 and black20. As a data class, it lets callers override single colors through copy.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.black20
import sg.com.selsadex.platform.android.epaper.ui.theme.grey05

data class EPaperTopAppBarColors(
    val backgroundColorLight: Color = Color.White,
    val backgroundColorDark: Color = Color.Black,
    val iconTintColorLight: Color = Color.Black,
    val iconTintColorDark: Color = Color.White,
    val dividerColorLight: Color = grey05,
    val dividerColorDark: Color = black20,
    val titleColorLight: Color = Color.Black,
    val titleColorDark: Color = Color.White,
)
