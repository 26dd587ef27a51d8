/*
 * Builds the calendar color and text-style holders, filling any argument the caller leaves out
 * from the current EPaperTheme colors.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object CalendarDefaults {

    /**
     * Marked read-only because it only reads theme values and emits no UI, so a caller can
     * override one color and keep the theme default for the rest.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(
        bottomSheetIndicator: Color = EPaperTheme.colors.bottomSheetIndicator,
    ) = CalendarColors(
        bottomSheetIndicator = bottomSheetIndicator,
    )

    /**
     * Both defaults use sfProDisplay at normal weight; the day-of-week header is 10 sp and the
     * dates are 18 sp, each colored from its own theme entry.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        dayOfWeekHeaderTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.calendarDayOfWeekHeader,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
        ),
        datesTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.calendarDates,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
        ),
    ) = CalendarTextStyles(
        dayOfWeekHeaderTextStyle = dayOfWeekHeaderTextStyle,
        datesTextStyle = datesTextStyle,
    )
}
