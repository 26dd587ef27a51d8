/*
 * Shows the generic short-video error page with the given message, wiring try-again to onRetry and
 * technical support to a ShortVideoActionHandler of type 2 remembered per shortVideoView.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import sg.com.selsadex.app.views.error.ShortVideoGenericErrorMessagePage

@Composable
internal fun ShortVideoErrorContent2(
    shortVideoView: ShortVideoViewImpl,
    errorMessage: String,
    onRetry: () -> Unit,
) {

    val onClickedEvent = remember(shortVideoView) {
        ShortVideoActionHandler(
            view = shortVideoView,
            type = 2
        )
    }

    ShortVideoGenericErrorMessagePage(
        onClickTechnicalSupport = onClickedEvent,
        onClickTryAgain = onRetry,
        errorMessage = errorMessage
    )
}
