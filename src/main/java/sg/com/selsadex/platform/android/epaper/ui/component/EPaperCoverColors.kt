/*
 * Holds the cover title's text colors for day of week, date and custom text as light and dark
 * pairs, with the button colors nested inside.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color

/**
 * Each title default pairs black for light with white for dark, and the nested button colors start
 * from their own defaults.
 */
data class EPaperCoverColors(
  val ePaperCoverButtonColor: EPaperCoverButtonColors = EPaperCoverButtonColors(),

  val ePaperTitleDayOfWeekTextColorLight: Color = Color.Black,
  val ePaperTitleDayOfWeekTextColorDark: Color = Color.White,

  val ePaperTitleDateTextColorLight: Color = Color.Black,
  val ePaperTitleDateTextColorDark: Color = Color.White,

  val ePaperTitleCustomTextColorLight: Color = Color.Black,
  val ePaperTitleCustomTextColorDark: Color = Color.White
)
