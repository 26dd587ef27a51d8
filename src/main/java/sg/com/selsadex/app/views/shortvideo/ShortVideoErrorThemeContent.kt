/*
 * Wraps the short-video error content in the app theme forced to dark mode, passing the view,
 * message and retry callback through unchanged.
 */
package sg.com.selsadex.app.views.shortvideo

import androidx.compose.runtime.Composable
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun ShortVideoErrorThemeContent(
    shortVideoView: ShortVideoViewImpl,
    errorMessage: String,
    onRetry: () -> Unit,
) {
    AppTheme(
        isDark = true,
    ) {
        ShortVideoErrorContent2(
            shortVideoView = shortVideoView,
            errorMessage = errorMessage,
            onRetry = onRetry,
        )
    }
}
