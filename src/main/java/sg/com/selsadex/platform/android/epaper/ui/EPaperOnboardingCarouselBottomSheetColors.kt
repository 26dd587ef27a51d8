/*
 * Groups the onboarding carousel bottom sheet colors for the page indicators, background,
 * call-to-action button and its text, and the sheet container, each as a light and a dark value.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.grey40
import sg.com.selsadex.platform.android.epaper.ui.theme.grey50
import sg.com.selsadex.platform.android.epaper.ui.theme.greyBlue10
import sg.com.selsadex.platform.android.epaper.ui.theme.white10
import sg.com.selsadex.platform.android.epaper.ui.theme.white30

/**
 * The container defaults equal the background defaults (greyBlue10 light, grey40 dark), but they
 * are separate parameters, so overriding one leaves the other unchanged.
 */
data class EPaperOnboardingCarouselBottomSheetColors(
    val activeIndicatorLight: Color = Color.Black,
    val activeIndicatorDark: Color = white30,
    val inactiveIndicatorLight: Color = white10,
    val inactiveIndicatorDark: Color = grey50,
    val backgroundColorLight: Color = greyBlue10,
    val backgroundColorDark: Color = grey40,
    val ctaButtonLight: Color = Color.White,
    val ctaButtonDark: Color = Color.White,
    val ctaButtonTextLight: Color = Color.Black,
    val ctaButtonTextDark: Color = Color.Black,
    val bottomSheetContainerColorLight: Color = greyBlue10,
    val bottomSheetContainerColorDark: Color = grey40
)
