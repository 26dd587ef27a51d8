package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.red10
import sg.com.selsadex.platform.android.epaper.ui.theme.red80

/**
 * A data class representing the colors of the EPaperTileViewItem component.
 *
 * @property downloadedButtonColorLight Color of the downloaded button indicator in light mode.
 * @property downloadedButtonColorDark Color of the downloaded button indicator in dark mode.
 * @property dayOfWeekTextColorLight Color of the day of week text in light mode.
 * @property dayOfWeekTextColorDark Color of the day of week text in dark mode.
 * @property dateTextColorLight Color of the date text in light mode.
 * @property dateTextColorDark Color of the date text in dark mode.
 */
data class EPaperTileViewItemColors(
    val downloadedButtonColorLight: Color = red80,
    val downloadedButtonColorDark: Color = red10,
    val dayOfWeekTextColorLight: Color = Color.Black,
    val dayOfWeekTextColorDark: Color = Color.White,
    val dateTextColorLight: Color = Color.Black,
    val dateTextColorDark: Color = Color.White,
)
