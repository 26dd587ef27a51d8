/*
 * Supplies the tile view's default date formatters and text styles, each bundled into a holder
 * class so callers can pass a single object. Every parameter has a default, so a caller overrides
 * only what it needs. The formatters take their patterns from FormatPattern, and the styles share
 * sfProDisplay and the theme's date color.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.tileView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object TileViewDefaults {
    /**
     * Both formatter defaults read the locale parameter, so passing only a locale changes both of
     * them. A formatter passed in directly is used as given, and the locale does not apply to it.
     * Each call that omits the formatters creates new SimpleDateFormat instances.
     */
    @Composable
    @ReadOnlyComposable
    fun dateFormats(
        locale: Locale = Locale.ENGLISH,
        dayOfWeekDateFormat: SimpleDateFormat = SimpleDateFormat(
            FormatPattern.CueEPaperMainCoverDayOfWeek.pattern,
            locale
        ),
        dateDateFormat: SimpleDateFormat = SimpleDateFormat(
            FormatPattern.CueEPaperMainCoverDate.pattern,
            locale
        )
    ) = TileViewDateFormats(
        tileViewDayOfWeekDateFormat = dayOfWeekDateFormat,
        tileViewDateDateFormat = dateDateFormat
    )

    /**
     * The default styles read EPaperTheme.colors.date at call time, so their color follows the
     * current theme. All four use weight 400. The day-of-week and date titles are 15 sp. The
     * offline no-issues title is 24 sp and the description is 12 sp, and both are centered.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        dayOfWeekTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
        dateTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
            lineHeight = 15.sp
        ),
        offlineNoIssuesTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        ),
        offlineNoIssuesDescriptionTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    ) = TileViewTextStyles(
        tileViewDayOfWeekTitleTextStyle = dayOfWeekTitleTextStyle,
        tileViewDateTitleTextStyle = dateTitleTextStyle,
        tileViewOfflineNoIssuesTitleTextStyle = offlineNoIssuesTitleTextStyle,
        tileViewOfflineNoIssuesDescriptionTextStyle = offlineNoIssuesDescriptionTextStyle
    )
}
