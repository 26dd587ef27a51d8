/*
 * Carries the two calendar text styles that CalendarDefaults.textStyles assembles.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.calendar

import androidx.compose.ui.text.TextStyle

class CalendarTextStyles(
    val dayOfWeekHeaderTextStyle: TextStyle,
    val datesTextStyle: TextStyle,
)
