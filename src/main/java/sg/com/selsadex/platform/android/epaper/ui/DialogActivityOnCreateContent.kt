/*
 * Builds the Compose content for a dialog activity by rendering DialogScreen with the given
 * publication and content date string. Styling, locales, icons, logos and visibility flags all
 * come from the activity's view model. A click on the full-screen surface or the close control
 * finishes the activity.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.share.DialogScreen

class DialogActivityOnCreateContent(
    private val activity: DialogActivity,
    private val publication: Publication,
    private val contentUriDateString: String
) {
    /**
     * Invoked from a composable context, and reads the view model's values each time it composes.
     */
    @Composable
    operator fun invoke() {
        // A click that reaches the full-screen clickable surface finishes the activity, just like
        // onTapClose. When the view model gives no share button size, it falls back to 48.dp on
        // tablets and 24.dp otherwise.
        DialogScreen(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = { activity.finish() }),
            publication = publication,
            initialContentUri = contentUriDateString,
            dialogTextStyle = activity.viewModel.textStyle,
            availableLocales = activity.viewModel.locales,
            dateFormatPatternMap = activity.viewModel.dateFormatPatternMap,
            sharingUri = activity.viewModel.sharingImageUri.value,
            downloadButtonBackgroundColor = activity.viewModel.downloadButtonBackgroundColor,
            shareButtonBackgroundColor = activity.viewModel.shareButtonBackgroundColor,
            shareButtonSize = activity.viewModel.shareButtonSize
                ?: if (isCurrentScreenTablet()) 48.dp else 24.dp,
            shareButtonIcon = activity.viewModel.shareButtonIcon,
            downloadButtonIcon = activity.viewModel.downloadButtonIcon,
            socialLogos = activity.viewModel.socialLogos,
            shareHeaderLogos = activity.viewModel.shareHeaderLogos,
            shouldShowDownloadButton = activity.viewModel.showDownloadButton,
            shouldShowSocialShareButton = activity.viewModel.showSocialLogo,
            onTapClose = {
                activity.finish()
            }
        )
    }
}
