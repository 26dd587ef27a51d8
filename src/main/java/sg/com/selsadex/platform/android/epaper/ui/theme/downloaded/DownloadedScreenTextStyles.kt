/*
 * Carries the six text styles for downloaded items, the delete confirmation and call-to-action
 * buttons; DownloadedScreenDefaults.textStyles supplies a default for each.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.downloaded

import androidx.compose.ui.text.TextStyle

class DownloadedScreenTextStyles(
    val downloadedItemDayOfWeekTitleTextStyle: TextStyle,
    val downloadedItemDateTitleTextStyle: TextStyle,
    val deleteConfirmationTitleTextStyle : TextStyle,
    val deleteConfirmationDescriptionTextStyle : TextStyle,
    val deleteConfirmationCTAButtonTextStyle : TextStyle,
    val ctaButtonTextStyle : TextStyle
)
