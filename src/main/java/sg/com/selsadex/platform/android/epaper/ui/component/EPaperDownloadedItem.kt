package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import java.io.File
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.data.ImageState
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenDateFormats
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenTextStyles
import sg.com.selsadex.platform.android.uikit.ui.graphics.shimmerBrush

/**
 * A Composable function that represents an individual downloaded item in the ePaper feature.
 * This component displays information about a downloaded item, including an image, date, and a checkbox for selection.
 * It automatically adjusts its appearance based on the app's theme (light or dark mode).
 *
 * @param date The publication [Date] of the downloaded item.
 * @param imageUrl The remote [String] URL of the image to be displayed for the item.
 * @param imagePath The local file [String] path to the downloaded image.
 * @param modifier The [Modifier] to be applied to the item's [Row].
 * @param isChecked The boolean value that determines whether the item's checkbox is checked.
 * @param isNetworkAvailable The boolean value that indicates if network is availabe or not; the image is loaded from [imageUrl] if it is, else from [imagePath].
 * @param textStyles A set of [TextStyle] properties for the item's text elements, with defaults provided by [DownloadedScreenDefaults.textStyles].
 * @param colors A class that determines the [Color]s for the backgrounds, text, dates and checkboxes that are based on light and dark themes.
 * This is used to override the default colors of the theme of the item.
 * @param localInspectionDrawable The [Drawable] resource ID that is used as the image placeholder in inspection mode.
 * @param dateFormats Configuration for downloaded screen date formatters
 * @param onItemSelected The callback function that is invoked when the checkbox for the item is clicked, passing the new `checked` state ([Boolean]).
 */
@Composable
fun EPaperDownloadedItem(
    date: Date,
    imageUrl: String,
    imagePath: String,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isNetworkAvailable: Boolean = true,
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    colors: EPaperDownloadedItemColors = EPaperDownloadedItemColors(),
    @DrawableRes localInspectionDrawable: Int = R.drawable.epaper_test_cover,
    dateFormats: DownloadedScreenDateFormats = DownloadedScreenDefaults.dateFormats(),
    onItemSelected: (Boolean) -> Unit = {}
) {
    // Remembered across recompositions and written only from onState below, so the image slot
    // switches between shimmer and image as Coil reports progress. It starts as DEFAULT, which
    // renders the image branch until the first state arrives.
    val imageState = remember { mutableStateOf(ImageState.DEFAULT) }
    // The remote URL is used whenever the network is available, even if a local copy exists. The
    // local File is used only when offline, so imagePath matters only in that case.
    val data = if(isNetworkAvailable) imageUrl else File(imagePath)
    val context = LocalContext.current
    val inspectMode = LocalInspectionMode.current
    // The placeholder drawable is set only in inspection mode, so at runtime nothing fills the
    // slot while loading except the shimmer skeleton. The User-Agent header is attached to every
    // request, local or remote.
    val imageRequest = ImageRequest.Builder(context).apply {
        if (inspectMode) {
            placeholder(localInspectionDrawable)
        }
    }
        .data(data)
        .setHeader("User-Agent", "Android").build()

    Column {
        // The caller's modifier is applied to this Row, not the outer Column, so padding or click
        // handling passed in does not cover the divider below.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(EPaperTheme.colors.downloadedItemBackgroundColor(colors)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Loading maps to LOADING and Success to SUCCESS. Every other state, including the
                // initial empty state and errors, maps to FAILED and therefore keeps showing the
                // shimmer.
                SubcomposeAsyncImage(model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    onState = { state ->
                        imageState.value = when (state) {
                            is AsyncImagePainter.State.Loading -> ImageState.LOADING
                            is AsyncImagePainter.State.Success -> ImageState.SUCCESS
                            else -> ImageState.FAILED
                        }
                    }, content = {
                        EPaperDownloadedItemImageContent(painter, imageState.value)
                    }
                )
                // Both texts come from the same date through two separate formatters, so changing
                // one format does not affect the other line.
                DownloadedItemDateComponent(
                    dayOfWeekText = dateFormats.downloadedItemDayOfWeekDateFormat.format(date),
                    dateText = dateFormats.downloadedItemDateDateFormat.format(date),
                    modifier = Modifier.padding(start = 4.dp, top = 12.dp, bottom = 12.dp),
                    textStyles = textStyles,
                    colors = colors
                )
            }
            // The checkbox is controlled by isChecked alone. It toggles on screen only if the
            // caller updates isChecked from onItemSelected.
            Checkbox(
                checked = isChecked,
                onCheckedChange = { onItemSelected(it) },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(12.dp),
                colors = CheckboxDefaults.colors(EPaperTheme.colors.checkBoxColor(colors),
                    EPaperTheme.colors.uncheckBoxColor(colors),
                    EPaperTheme.colors.checkBoxTickColor(colors))
            )
        }
        // The divider sits outside the coloured Row, so it is drawn below the item background
        // rather than on top of it.
        HorizontalDivider(
            color = EPaperTheme.colors.downloadedItemDividerColor(colors)
        )
    }
}

/**
 * A Composable function that displays the day of week and the date of a downloaded item, one above the other.
 *
 * @param dayOfWeekText The formatted day of week.
 * @param dateText The formatted date.
 * @param modifier The [Modifier] to be applied to the root [Column] of the composable.
 * @param textStyles The text styles of the day of week and date texts.
 * @param colors A class that determines the [Color]s of the texts based on light and dark themes.
 */
@Composable
fun DownloadedItemDateComponent(
    dayOfWeekText: String,
    dateText: String,
    modifier: Modifier = Modifier,
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    colors: EPaperDownloadedItemColors = EPaperDownloadedItemColors()
) {
    // The column wraps its width so the date texts take only the space they need, leaving the
    // outer SpaceBetween row to push the checkbox to the far end.
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = dayOfWeekText,
            modifier = Modifier.wrapContentSize(),
            color = EPaperTheme.colors.downloadedItemDayOfWeekTextColor(colors),
            textAlign = TextAlign.Center,
            style = textStyles.downloadedItemDayOfWeekTitleTextStyle
        )
        // The 4.dp top padding is the only spacing between the day-of-week and date lines.
        Text(
            text = dateText,
            modifier = Modifier
                .padding(top = 4.dp)
                .wrapContentSize(),
            color = EPaperTheme.colors.downloadedItemDateTextColor(colors),
            textAlign = TextAlign.Center,
            style = textStyles.downloadedItemDateTitleTextStyle
        )
    }
}

/**
 * A Composable function that displays an individual downloaded item with its checkbox being checked is false.
 * This is a PREVIEW composable with hardcoded parameters.
 */
@MainDevicesPreviews
@Composable
fun EPaperDownloadedItemCheckedFalsePreview() {
    // isNetworkAvailable defaults to true here, so the preview loads imageUrl and the empty
    // imagePath is never read.
    EPaperDownloadedItem(
        date = java.util.Date(0), imageUrl = "https://media.example/uploads/logo-white.png",
        imagePath = ""
    )
}

/**
 * A Composable function that displays an individual downloaded item with its checkbox being checked is true.
 * This is a PREVIEW composable with hardcoded parameters.
 */
@MainDevicesPreviews
@Composable
fun EPaperDownloadedItemCheckedTruePreview() {
    // This is the same as the unchecked preview except for isChecked, so the two differ only in
    // the checkbox.
    EPaperDownloadedItem(
        date = java.util.Date(0),
        imageUrl = "https://media.example/uploads/logo-white.png",
        imagePath = "",
        isChecked = true
    )
}

/**
 * A composable function that displays the image for the individual downloaded item.
 *
 * @param painter The current state of the painter showing the image.
 * @param imageState The loading state of the image; a shimmer skeleton is shown while loading or on failure.
 * @param modifier The [Modifier] to be applied to the shimmer skeleton.
 **/
@Composable
fun EPaperDownloadedItemImageContent(
    painter: AsyncImagePainter,
    imageState: ImageState,
    modifier: Modifier = Modifier
) {
    // The inner painter stays null until Coil has one to draw, so the ratio falls back to the
    // constant. For example, at the 46.dp width used below, 46 / 0.6775568 gives a height of about
    // 67.9.dp.
    val intrinsicSize = painter.state.painter
    val aspectRatio = intrinsicSize?.let {
        it.intrinsicSize.width / it.intrinsicSize.height
    } ?: 0.6775568f
    // There are three stops with a brighter middle one, which forms the moving highlight. Dark
    // theme uses translucent black and dark grey, and light theme uses white at low and high
    // alpha.
    val shimmerColor = if (isSystemInDarkTheme()) persistentListOf(
        Color.Black.copy(alpha = 0.2f),
        Color.DarkGray.copy(alpha = 0.3f),
        Color.Black.copy(alpha = 0.2f)
    )
    else {
        persistentListOf(
            Color.White.copy(alpha = 0.2f),
            Color.White.copy(alpha = 0.9f),
            Color.White.copy(alpha = 0.2f)
        )
    }

    // Both LOADING and FAILED show the same skeleton, so a failed load never reveals an error
    // state. The else branch covers SUCCESS and the initial DEFAULT.
    when (imageState) {
        ImageState.LOADING, ImageState.FAILED -> {
            EPaperCoverShimmerSkeleton(
                modifier = modifier
                    .width(46.dp)
                    .aspectRatio(aspectRatio),
                brush = shimmerBrush(
                    colors = shimmerColor
                )
            )
        }

        else -> {
            // This uses the same width and aspect ratio as the skeleton, so swapping between the
            // two keeps the row height stable once the ratio is known.
            Image(
                painter = painter, contentDescription = "",
                modifier = Modifier
                    .width(46.dp)
                    .aspectRatio(aspectRatio)
            )
        }
    }
}

/**
 * Applies the light or dark themed [checkBoxColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.checkBoxColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.checkBoxColorLight, colors.checkBoxColorDark).value

/**
 * Applies the light or dark themed [checkBoxTickColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.checkBoxTickColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.checkBoxTickColorLight, colors.checkBoxTickColorDark).value

/**
 * Applies the light or dark themed [downloadedItemBackgroundColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.downloadedItemBackgroundColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.backgroundColorLight, colors.backgroundColorDark).value

/**
 * Applies the light or dark themed [downloadedItemDateTextColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.downloadedItemDateTextColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.dateTextColorLight, colors.dateTextColorDark).value

/**
 * Applies the light or dark themed [downloadedItemDayOfWeekTextColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.downloadedItemDayOfWeekTextColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.dayOfWeekTextColorLight, colors.dayOfWeekTextColorDark).value

/**
 * Applies the light or dark themed [downloadedItemDividerColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.downloadedItemDividerColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.dividerColorLight, colors.dividerColorDark).value

/**
 * Applies the light or dark themed [uncheckBoxColor] based on the current theme.
 *
 * @param colors A class that determines the [Color]s for backgrounds, and text that are based on light and dark themes.
 * This is used to override the default colors of the downloaded item.
 **/
fun EPaperThemeColors.uncheckBoxColor(
    colors: EPaperDownloadedItemColors
): Color = color(colors.uncheckBoxColorLight, colors.uncheckBoxColorDark).value
