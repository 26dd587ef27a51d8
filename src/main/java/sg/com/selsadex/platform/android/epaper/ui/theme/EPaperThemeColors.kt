/*
 * Declares the e-paper's named colours as properties delegated to color, each with a light and a
 * dark value, so the value read follows the ThemeColors.Type the instance was built with.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.theme.PlatformThemeColors
import sg.com.selsadex.platform.android.theme.ThemeColors

/**
 * The e-paper screens' colours for one theme type; the screens' own helpers pick further pairs
 * through color.
 */
class EPaperThemeColors(type: ThemeColors.Type) : PlatformThemeColors(type) {
    /**
     * date and calendarDates use the same pair, grey20 in light and white30 in dark, but they are
     * separate properties, so changing one leaves the other as it is.
     */
    val date: Color by color(lightColor = grey20, darkColor = white30)
    val calendarDates: Color by color(lightColor = grey20, darkColor = white30)
    val calendarDayOfWeekHeader: Color by color(lightColor = grey10, darkColor = grey50)
    val bottomSheetIndicator: Color by color(lightColor = white50, darkColor = grey60)
    val carouselContentTitleTextColor: Color by color(lightColor = navy10, darkColor = white30)
    val carouselContentDescriptionTextColor: Color by color(lightColor = grey30, darkColor = white20)
    val coverButtonText: Color by color(lightColor = navy20, darkColor = navy30)
}
