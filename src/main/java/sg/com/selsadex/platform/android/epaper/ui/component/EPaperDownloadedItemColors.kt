package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.black30
import sg.com.selsadex.platform.android.epaper.ui.theme.grey50
import sg.com.selsadex.platform.android.epaper.ui.theme.navy10
import sg.com.selsadex.platform.android.epaper.ui.theme.white10
import sg.com.selsadex.platform.android.epaper.ui.theme.white50

/**
 * A data class representing the colors of the EPaperDownloadedItem component, each in light and
 * dark mode: the row background, its texts, the divider under it and the selection check box.
 */
data class EPaperDownloadedItemColors(
    val backgroundColorLight: Color = Color.White,
    val backgroundColorDark: Color = black30,
    val dayOfWeekTextColorLight: Color = Color.Black,
    val dayOfWeekTextColorDark: Color = Color.White,
    val dateTextColorLight: Color = Color.Black,
    val dateTextColorDark: Color = Color.White,
    val dividerColorLight: Color = white50,
    val dividerColorDark: Color = grey50,
    val checkBoxColorLight: Color = navy10,
    val checkBoxColorDark: Color = Color.White,
    val checkBoxTickColorLight: Color = Color.White,
    val checkBoxTickColorDark: Color = navy10,
    val uncheckBoxColorLight: Color = grey50,
    val uncheckBoxColorDark: Color = white10,
)
