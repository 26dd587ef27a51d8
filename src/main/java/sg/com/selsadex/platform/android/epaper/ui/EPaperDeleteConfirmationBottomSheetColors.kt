package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.greyBlue10
import sg.com.selsadex.platform.android.epaper.ui.theme.grey40

/**
 * Defines color attributes for the delete confirmation bottom sheet.
 * @property backgroundColorLight Color of the non-bottom sheet part of the screen in light mode
 * @property backgroundColorDark Color of the non-bottom sheet part of the screen in dark mode
 * @property ctaButtonLight Color of the CTA button in light mode
 * @property ctaButtonDark Color of the CTA button in dark mode
 * @property ctaButtonTextLight Text color of the CTA button in light mode
 * @property ctaButtonTextDark Text color of the CTA button in dark mode
 * @property bottomSheetContainerColorLight Color of the bottom sheet in light mode
 * @property bottomSheetContainerColorDark Color of the bottom sheet in dark mode
 * @property textColorLight Description text color of the bottom sheet in light mode
 * @property textColorDark Description text color of the bottom sheet in dark mode
 * @property titleColorLight Title text color of the bottom sheet in light mode
 * @property titleColorDark Title text color of the bottom sheet in dark mode
 * @property descriptionColorLight Description text color of the title text in light mode
 * @property descriptionColorDark Description text color of the title text in dark mode
 */

data class EPaperDeleteConfirmationBottomSheetColors(
    val backgroundColorLight: Color = greyBlue10,
    val backgroundColorDark: Color = grey40,
    val ctaButtonLight: Color = Color.White,
    val ctaButtonDark: Color = Color.White,
    val ctaButtonTextLight: Color = Color.Black,
    val ctaButtonTextDark: Color = Color.Black,
    val bottomSheetContainerColorLight: Color = greyBlue10,
    val bottomSheetContainerColorDark: Color = grey40,
    val textColorLight: Color = Color.Black,
    val textColorDark: Color = Color.White,
    val titleColorLight: Color = textColorLight,
    val titleColorDark: Color = textColorDark,
    val descriptionColorLight: Color = textColorLight,
    val descriptionColorDark: Color = textColorDark
)
