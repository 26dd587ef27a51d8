package sg.com.selsadex.app.views.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref
import sg.com.selsadex.app.views.bnavigation.onboarding.ActionDispatcher
import sg.com.selsadex.app.views.error.ShortVideoGenericErrorMessagePage

@Composable
internal fun ShortVideoErrorContent2(
    shortVideoView: ShortVideoViewImpl,
    errorMessage: String,
    contentRef: Ref.ObjectRef<ContentView>,
) {

    // Keyed on shortVideoView, so recomposition reuses one handler until the view changes.
    val onClickedEvent = remember(shortVideoView) {
        ShortVideoActionHandler(
            view = shortVideoView,
            kind = 2
        )
    }

    ShortVideoGenericErrorMessagePage(
        onClickedEvent = onClickedEvent,
        regenerateArticle = ActionDispatcher(
            contentRef,
            22,
        ),
        errorMessage = errorMessage
    )
}
