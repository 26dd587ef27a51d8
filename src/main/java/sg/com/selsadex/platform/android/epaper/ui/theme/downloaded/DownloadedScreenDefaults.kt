/*
 * Builds the default formatting bundles for the downloaded-items screen: dateFormats produces a
 * DownloadedScreenDateFormats and textStyles produces a DownloadedScreenTextStyles. Every
 * parameter has a default, so callers override only the pieces they need and get the rest
 * unchanged. Both functions are read-only composables, which lets the text style defaults read
 * EPaperTheme colors from the current composition.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.downloaded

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

object DownloadedScreenDefaults {
    /**
     * Kotlin evaluates the defaults left to right, so a caller passing only locale, for example
     * Locale.FRENCH, gets both patterns built in French. A caller passing its own SimpleDateFormat
     * bypasses locale for that format. Each call that uses the defaults creates new
     * SimpleDateFormat instances, which matters because SimpleDateFormat is not thread-safe.
     */
    @Composable
    @ReadOnlyComposable
    fun dateFormats(
        locale: Locale = Locale.ENGLISH,
        downloadedItemDayOfWeekDateFormat: SimpleDateFormat = SimpleDateFormat(FormatPattern.CueEPaperMainCoverDayOfWeek.pattern, locale),
        downloadedItemDateDateFormat: SimpleDateFormat = SimpleDateFormat(FormatPattern.CueEPaperMainCoverDate.pattern, locale)
    ) = DownloadedScreenDateFormats(
        downloadedItemDayOfWeekDateFormat = downloadedItemDayOfWeekDateFormat,
        downloadedItemDateDateFormat = downloadedItemDateDateFormat
    )

    /**
     * The delete confirmation styles set no color, so their color stays unspecified and comes from
     * wherever the text is drawn. The item and CTA styles, by contrast, use
     * EPaperTheme.colors.date. The two item title styles differ only in that the date style fixes
     * its line height at 15.sp.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        downloadedItemDayOfWeekTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
        ),
        downloadedItemDateTitleTextStyle: TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
            lineHeight = 15.sp
        ),
        deleteConfirmationTitleTextStyle : TextStyle = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
        ),
        deleteConfirmationDescriptionTextStyle : TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ),
        deleteConfirmationCTAButtonTextStyle : TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        ),
        ctaButtonTextStyle : TextStyle = TextStyle(
            color = EPaperTheme.colors.date,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp
        )
    ) = DownloadedScreenTextStyles(
        downloadedItemDayOfWeekTitleTextStyle = downloadedItemDayOfWeekTitleTextStyle,
        downloadedItemDateTitleTextStyle = downloadedItemDateTitleTextStyle,
        deleteConfirmationTitleTextStyle = deleteConfirmationTitleTextStyle,
        deleteConfirmationDescriptionTextStyle = deleteConfirmationDescriptionTextStyle,
        deleteConfirmationCTAButtonTextStyle = deleteConfirmationCTAButtonTextStyle,
        ctaButtonTextStyle = ctaButtonTextStyle
    )
}
