/*
 * Groups the four cover text styles: the day-of-week, date and custom titles, plus the button.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.cover

import androidx.compose.ui.text.TextStyle

class CoverTextStyles(
    val coverDayOfWeekTitleTextStyle: TextStyle,
    val coverDateTitleTextStyle: TextStyle,
    val coverCustomTitleTextStyle: TextStyle,
    val coverButtonTextStyle: TextStyle,
)
