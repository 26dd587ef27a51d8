/*
 * Groups the date colors and day-of-week header colors for a calendar, each defaulting to its own
 * no-argument instance.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

data class EPaperCalendarColors(
  val datesColors: DatesColors = DatesColors(),
  val dayOfWeekHeadersColors: DayOfWeekHeadersColors = DayOfWeekHeadersColors()
)
