/*
 * Shows a share pop-up for an e-paper cover: it turns the date into header text, picks the header
 * and social logos for the publication, and draws the cover with its header inside an ExportJpg
 * wrapper, with a row of action buttons below. The JpegExporter state starts as null and is set
 * only once the cover image reports it has loaded. The share and download buttons each run
 * exportImageWithHeaderFooter on a coroutine with the same inputs. The result is then shared, with
 * or without the source link, or saved to the gallery. Errors go to showErrorSnackBar, with true
 * for share and false for download.
 */
package sg.com.selsadex.platform.android.epaper.ui.share

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.parseToDate
import sg.com.selsadex.platform.android.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.platform.android.commonutil.sharing.saveToGallery
import sg.com.selsadex.platform.android.commonutil.sharing.shareImage
import sg.com.selsadex.platform.android.commonutil.sharing.shareImageWithHtml
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperShareButton
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperShareHeader
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.navy40
import sg.com.selsadex.platform.android.uikit.component.exportjpg.ExportJpg
import sg.com.selsadex.platform.android.uikit.component.exportjpg.JpegExporter

/**
 * Works out the display values once per composition and passes the same formattedDate, logos and
 * text style to both the on-screen header and the action row, so the exported image uses the same
 * values as the one shown.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun EPaperSharePopUp(
    modifier: Modifier = Modifier,
    showErrorSnackBar: (Boolean) -> Unit = { _ -> },
    imageUri: Uri? = null,
    originalUri: Uri? = null,
    date: String = "",
    publication: Publication? = null,
    textStyle: TextStyle? = null,
    locales: ImmutableMap<Publication, Locale> = persistentMapOf(),
    dateFormatPatternMap: ImmutableMap<Publication, SimpleDateFormat>? = null,
    testImage: Int = R.drawable.epaper_test_cover_small,
    downloadButtonBackgroundColor: Color = navy40,
    shareButtonSize: Dp = if (isCurrentScreenTablet()) 48.dp else 24.dp,
    shareButtonBackgroundColor: Color = navy40,
    @DrawableRes shareButtonIcon: Int = R.drawable.ic_epaper_share_white,
    @DrawableRes downloadButtonIcon: Int = R.drawable.ic_epaper_download,
    socialLogos: ImmutableMap<Publication, Int> = persistentMapOf(),
    shareHeaderLogos: ImmutableMap<Publication, Int> = persistentMapOf(),
    showSocialLogo: Boolean = true,
    showDownloadButton: Boolean = false
) {
    // A null map, a null publication or a publication missing from the map all fall back to the
    // English main-cover pattern.
    val datePattern = dateFormatPatternMap?.get(publication)
        ?: SimpleDateFormat(FormatPattern.BhEPaperMainCover.pattern, Locale.ENGLISH)
    // The incoming date is read as year-month-day; when parseToDate gives null, for example for
    // the empty default, formattedDate becomes an empty string rather than null.
    val parsedDate = date.parseToDate(FormatPattern.YearMonthDay)
    val formattedDate = parsedDate?.let { datePattern.format(it) }.orEmpty()

    // An empty map and a missing key both give the default logo, so the isEmpty check does not
    // change the result. For example, with a null publication the lookup returns null and the
    // default is used.
    val shareHeaderLogo =
        if (shareHeaderLogos.isEmpty()) R.drawable.ic_epaper_share_logo else {
            shareHeaderLogos[publication] ?: R.drawable.ic_epaper_share_logo
        }

    // Uses the same fallback as the header logo: the default social drawable is used unless the
    // map holds an entry for this publication.
    val socialLogo = if (socialLogos.isEmpty()) R.drawable.ic_epaper_share_social
    else socialLogos[publication] ?: R.drawable.ic_epaper_share_social

    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Takes 80% of the available width and height and centres the cover and the buttons within
        // it.
        Column(
            modifier = Modifier.fillMaxSize(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // Holds null until onImageLoaded stores a JpegExporter that writes into an
            // "sph_epaper" folder under the cache directory. Because it is Compose state, setting
            // it recomposes ExportJpg with the new exporter, and each load callback replaces the
            // previous instance.
            val jpegExporter = remember { mutableStateOf<JpegExporter?>(null) }
            // Using the existing ExportJpg composable
            ExportJpg(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .clickable {},
                exporter = jpegExporter.value
            ) {
                // Starts at one line and is updated by the header's onCountLine callback. Passing
                // it back into ImageWithHeader lets the layout recompose when the date wraps onto
                // more lines.
                var dateHeaderLineCount by remember { mutableStateOf(1) }
                ImageWithHeader(
                    modifier = Modifier.weight(1f, fill = false),
                    imageUrl = imageUri,
                    testImage = testImage,
                    onImageLoaded = {
                        jpegExporter.value = JpegExporter(File(context.cacheDir, "sph_epaper"))
                    },
                    headerTopBar = {
                        EPaperShareHeader(
                            modifier = it,
                            date = formattedDate,
                            textStyle = textStyle,
                            onCountLine = { dateHeaderLineCount = it },
                            shareHeaderLogo = shareHeaderLogo
                        )
                    },
                    socialLogo = socialLogo,
                    isDownloading = showSocialLogo,
                    dateHeaderLineCount = dateHeaderLineCount
                )
            }
            Spacer(modifier = Modifier.size(20.dp))
            // Uses the publication's locale when there is one in the map, and English for a null
            // or unmapped publication. Only the download path uses this value.
            ActionButtonsRow(
                imageUri = imageUri,
                originalUri = originalUri,
                formattedDate = formattedDate,
                headerTextStyle = textStyle,
                locale = publication?.let { locales[it] } ?: Locale.ENGLISH,
                showDownloadButton = showDownloadButton,
                showSocialLogo = showSocialLogo,
                shareButtonSize = shareButtonSize,
                shareButtonBackgroundColor = shareButtonBackgroundColor,
                downloadButtonBackgroundColor = downloadButtonBackgroundColor,
                shareHeaderLogo = shareHeaderLogo,
                socialLogo = socialLogo,
                shareButtonIcon = shareButtonIcon,
                downloadButtonIcon = downloadButtonIcon,
                showErrorSnackBar = showErrorSnackBar
            )
        }
    }
}

/**
 * Renders the share button and, optionally, the download button. Each click launches a coroutine
 * that checks imageUri, exports the composed image to a file and then hands that file to a sharing
 * or gallery helper.
 */
@Composable
fun ActionButtonsRow(
    modifier: Modifier = Modifier,
    imageUri: Uri? = null,
    originalUri: Uri? = null,
    formattedDate: String = "",
    locale: Locale = Locale.ENGLISH,
    headerTextStyle: TextStyle? = null,
    showDownloadButton: Boolean = false,
    showSocialLogo: Boolean = true,
    shareButtonSize: Dp = if (isCurrentScreenTablet()) 48.dp else 24.dp,
    shareButtonBackgroundColor: Color = navy40,
    downloadButtonBackgroundColor: Color = navy40,
    @DrawableRes shareHeaderLogo: Int = R.drawable.ic_epaper_share_logo,
    @DrawableRes socialLogo: Int = R.drawable.ic_epaper_share_social,
    @DrawableRes shareButtonIcon: Int = R.drawable.ic_epaper_share_white,
    @DrawableRes downloadButtonIcon: Int = R.drawable.ic_epaper_download,
    showErrorSnackBar: (Boolean) -> Unit = { _ -> }
) {
    val context = LocalContext.current
    // Coroutines launched here are cancelled when the row leaves composition, so an export still
    // running at that point is abandoned.
    val coroutineScope = rememberCoroutineScope()

    // Shadows the parameter so that the white pill background and 8dp padding appear only when
    // there are two buttons to group.
    val modifier = if (showDownloadButton) modifier
        .background(Color.White, RoundedCornerShape(100.dp))
        .padding(8.dp)
    else modifier

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        EPaperShareButton(
            onClick = {
                coroutineScope.launch {
                    // With no image there is nothing to export, so the error callback is told this
                    // came from sharing (true) and the coroutine stops before any file work.
                    if (imageUri == null) {
                        showErrorSnackBar.invoke(true)
                        return@launch
                    }
                    // Builds the file from the same logos, date text and style as the on-screen
                    // header, so the shared image matches what the user sees.
                    val file = exportImageWithHeaderFooter(
                        context, imageUri, shareHeaderLogo, socialLogo,
                        showSocialLogo, formattedDate, headerTextStyle
                    )
                    // When a source link exists the image is shared together with it; otherwise
                    // only the image file is shared. A null file triggers the share error (true).
                    file?.let {
                        if (originalUri != null) {
                            shareImageWithHtml(
                                imageFile = file,
                                sourceLink = originalUri,
                                context = context
                            )
                        } else shareImage(it, context)
                    } ?: showErrorSnackBar.invoke(true)
                }
            },
            buttonSize = shareButtonSize,
            buttonBgColor = shareButtonBackgroundColor,
            buttonIcon = shareButtonIcon
        )
        // The second button and its 16dp gap exist only when showDownloadButton is set, which
        // matches the pill background applied above.
        if (showDownloadButton) {
            Spacer(modifier = Modifier.size(16.dp))
            EPaperShareButton(
                onClick = {
                    coroutineScope.launch {
                        // false marks this as a download failure, so the caller can tell it apart
                        // from the share failure reported as true.
                        if (imageUri == null) {
                            showErrorSnackBar.invoke(false)
                            return@launch
                        }
                        val file = exportImageWithHeaderFooter(
                            context, imageUri, shareHeaderLogo, socialLogo,
                            showSocialLogo, formattedDate, headerTextStyle
                        )
                        // A null file reports an error with false.
                        if (file != null) saveToGallery(file, context, locale)
                        else showErrorSnackBar.invoke(false)
                    }
                },
                buttonSize = shareButtonSize,
                buttonBgColor = downloadButtonBackgroundColor,
                buttonIcon = downloadButtonIcon
            )
        }
    }
}

/**
 * Renders the pop-up with every default: no image or source URI, an empty date and no publication,
 * so every logo and the date pattern fall back.
 */
@Preview
@Composable
private fun EPaperSharePopUpPreview() {
    EPaperTheme {
        EPaperSharePopUp()
    }
}

/**
 * Uses the same all-default call as the other preview inside the theme, so it shows the fallback
 * logos and an empty date line.
 */
@Preview
@Composable
private fun EPaperSharePopUpHorizontalPreview() {
    EPaperTheme {
        EPaperSharePopUp()
    }
}
