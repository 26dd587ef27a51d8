/*
 * Supplies default cover date formatters and text styles, and each argument can be overridden on
 * its own. Arguments left unset come from an English locale, FormatPattern entries and EPaperTheme
 * colors.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.cover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object CoverDefaults {

    /**
     * Default parameters are evaluated in order, so both formatters use the locale argument. For
     * example, passing only Locale.FRENCH localizes any day or month names the two FormatPattern
     * patterns produce, while the patterns themselves stay the same. A new SimpleDateFormat pair
     * is built on each call unless the caller passes its own.
     */
    @Composable
    @ReadOnlyComposable
    fun dateFormats(
        locale: Locale = Locale.ENGLISH,
        dayOfWeekFormat: SimpleDateFormat = SimpleDateFormat(
            FormatPattern.CueEPaperMainCoverDayOfWeek.pattern,
            locale,
        ),
        dateFormat: SimpleDateFormat = SimpleDateFormat(
            FormatPattern.CueEPaperMainCoverDate.pattern,
            locale,
        ),
    ) = CoverDateFormats(
        coverDayOfWeekDateFormat = dayOfWeekFormat,
        coverDateDateFormat = dateFormat,
    )

    /**
     * By default the three title styles are identical: theme date color, 15 sp, weight 400 and
     * sfProDisplay. The button style sets no color and adds a 25.5 sp line height.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        coverDayOfWeekTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
        coverDateTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
        coverCustomTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
        coverButtonTextStyle: TextStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
            lineHeight = 25.5.sp,
        ),
    ) = CoverTextStyles(
        coverDayOfWeekTitleTextStyle = coverDayOfWeekTitleTextStyle,
        coverDateTitleTextStyle = coverDateTitleTextStyle,
        coverCustomTitleTextStyle = coverCustomTitleTextStyle,
        coverButtonTextStyle = coverButtonTextStyle,
    )
}
