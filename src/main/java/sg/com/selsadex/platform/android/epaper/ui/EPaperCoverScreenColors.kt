package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.grey10
import sg.com.selsadex.platform.android.epaper.ui.theme.white10

/**
 Defines color attributes for the EPaperCoverScreen.
 @property dividerColorLight Color for dividers in light theme.
 @property dividerColorDark Color for dividers in dark theme.
 @property ePaperCoverScreenBackgroundColorLight Background color of EPaper Cover Screen in light theme.
 @property ePaperCoverScreenBackgroundColorDark Background color of EPaper Cover Screen in dark theme.
 **/
data class EPaperCoverScreenColors(
    val dividerColorLight: Color = white10,
    val dividerColorDark: Color = grey10,
    val ePaperCoverScreenBackgroundColorLight: Color = Color.White,
    val ePaperCoverScreenBackgroundColorDark: Color = Color.Black
)
