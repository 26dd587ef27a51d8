/*
 * Holds the colors for a cover button, its text and its icon as light and dark pairs, plus a
 * separate pair for the continue-reading cover button.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.green60
import sg.com.selsadex.platform.android.epaper.ui.theme.navy10
import sg.com.selsadex.platform.android.epaper.ui.theme.navy20
import sg.com.selsadex.platform.android.epaper.ui.theme.turquoise10

/**
 * Every field has a default, so a no-argument instance uses the imported theme colors and copy()
 * can override single entries. Text and icon are white in both light and dark.
 */
data class EPaperCoverButtonColors(
  val coverButtonLight: Color = navy10,
  val coverButtonDark: Color = navy20,

  val coverButtonTextLight: Color = Color.White,
  val coverButtonTextDark: Color = Color.White,

  val coverButtonIconLight: Color = Color.White,
  val coverButtonIconDark: Color = Color.White,

  val continueReadingCoverButtonLight: Color = turquoise10,
  val continueReadingCoverButtonDark: Color = green60
)
