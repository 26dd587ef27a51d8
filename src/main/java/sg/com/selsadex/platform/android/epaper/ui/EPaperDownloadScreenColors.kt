/*
 * Holds the color palette for the e-paper downloads screen, with nested color groups for the
 * downloaded items and the delete-confirmation bottom sheet. Each text, button and empty-state
 * role has a separate light and dark value, with defaults taken from theme constants. Choosing
 * between light and dark is left to whoever reads these values.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperDownloadedItemColors
import sg.com.selsadex.platform.android.epaper.ui.theme.black30
import sg.com.selsadex.platform.android.epaper.ui.theme.navy10
import sg.com.selsadex.platform.android.epaper.ui.theme.navy20
import sg.com.selsadex.platform.android.epaper.ui.theme.white70

/**
 * Every parameter has a default, so EPaperDownloadScreenColors() gives the full default palette,
 * and copy(...) can override single entries such as deleteCtaButtonBackgroundColorDark.
 */
data class EPaperDownloadScreenColors(
    val downloadedItemColors: EPaperDownloadedItemColors = EPaperDownloadedItemColors(),
    val bottomSheetColors: EPaperDeleteConfirmationBottomSheetColors = EPaperDeleteConfirmationBottomSheetColors(),
    val noDataTitleColorLight: Color = black30,
    val noDataTitleColorDark: Color = white70,
    val noDataDescriptionColorLight: Color = black30,
    val noDataDescriptionColorDark: Color = white70,
    val deleteCtaButtonBackgroundColorLight: Color = navy10,
    val deleteCtaButtonBackgroundColorDark: Color = navy20,
    val deleteCtaButtonTextLight: Color = Color.White,
    val deleteCtaButtonTextDark: Color = Color.White,
    val deleteCtaButtonIconLight: Color = Color.White,
    val deleteCtaButtonIconDark: Color = Color.White
)
