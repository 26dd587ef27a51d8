/*
 * Holds the calendar's bottom-sheet indicator color, built by CalendarDefaults.colors.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.calendar

import androidx.compose.ui.graphics.Color

class CalendarColors(
    internal val bottomSheetIndicator: Color,
)
