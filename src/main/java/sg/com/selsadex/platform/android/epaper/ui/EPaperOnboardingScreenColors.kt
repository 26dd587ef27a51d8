/*
 * Holds paired light and dark colors for the onboarding screen and resolves the carousel text
 * colors from them. The resolving functions pass a pair to EPaperThemeColors.color and read back
 * its value, so the theme chooses between light and dark.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.ui.theme.navy10
import sg.com.selsadex.platform.android.epaper.ui.theme.navy20

/**
 * Every text pair after textColorLight/textColorDark defaults to those two, so passing only
 * textColorLight = Color.Gray also turns the skip, title, description and carousel text gray in
 * light mode unless each is set. The CTA button colors stay independent.
 */
data class EPaperOnboardingScreenColors(
    val ctaButtonLight: Color = navy10,
    val ctaButtonDark: Color = navy20,
    val ctaButtonTextLight: Color = Color.White,
    val ctaButtonTextDark: Color = Color.White,
    val textColorLight: Color = Color.Black,
    val textColorDark: Color = Color.White,
    val skipTextColorLight: Color = textColorLight,
    val skipTextColorDark: Color = textColorDark,
    val titleColorLight: Color = textColorLight,
    val titleColorDark: Color = textColorDark,
    val descriptionTextColorLight: Color = textColorLight,
    val descriptionTextColorDark: Color = textColorDark,
    val carouselTitleColorLight: Color = textColorLight,
    val carouselTitleColorDark: Color = textColorDark,
    val carouselDescriptionTextColorLight: Color = textColorLight,
    val carouselDescriptionTextColorDark: Color = textColorDark
)

/**
 * Only the carousel title pair is used here; plain titleColorLight/Dark do not affect this result.
 */
fun EPaperThemeColors.carouselContentTitleTextColor(colors: EPaperOnboardingScreenColors): Color =
    color(lightColor = colors.carouselTitleColorLight, darkColor = colors.carouselTitleColorDark).value

/**
 * Same lookup as the title, but for the carousel description pair.
 */
fun EPaperThemeColors.carouselContentDescriptionTextColor(colors: EPaperOnboardingScreenColors): Color =
    color(lightColor = colors.carouselDescriptionTextColorLight, darkColor = colors.carouselDescriptionTextColorDark).value
