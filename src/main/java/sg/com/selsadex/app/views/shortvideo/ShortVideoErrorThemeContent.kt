package sg.com.selsadex.app.views.shortvideo

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun ShortVideoErrorThemeContent(
    shortVideoView: ShortVideoViewImpl,
    errorMessage: String,
    contentRef: Ref.ObjectRef<ContentView>,
) {
    // The error page is always drawn in the dark theme, whatever theme the rest of the app uses.
    AppTheme(
        isDarkTheme = true,
    ) {
        ShortVideoErrorContent2(
            shortVideoView = shortVideoView,
            errorMessage = errorMessage,
            contentRef = contentRef,
        )
    }
}
