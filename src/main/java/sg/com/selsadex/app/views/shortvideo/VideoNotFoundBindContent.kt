/*
 * Renders the video-removed error page inside a list view holder, filling its area, wiring the
 * retry button to the holder's onRetry and leaving technical support as a no-op.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.error.GenericErrorType
import sg.com.selsadex.app.views.error.ShortVideoGenericErrorMessagePage

@Composable
fun VideoNotFoundBindContent(viewHolder: ShortVideoAdapter.VideoNotFoundViewHolder) {
    ShortVideoGenericErrorMessagePage(
        onClickTechnicalSupport = {},
        onClickTryAgain = {
            viewHolder.onRetry()
        }, modifier = Modifier.fillMaxSize(),
        null,
        false,
        errorMessage = GenericErrorType.VIDEO_REMOVED_ERROR.errorMessage
    )
}
