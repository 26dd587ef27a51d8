/*
 * Turns each article-details event collected from a flow into a UI effect. Snackbars are shown
 * directly, while navigation, dialogs, errors and video playback go to callbacks supplied by the
 * caller. Sharing goes through the view model and the activity result launcher. Each collected
 * value reaches `emit`, which hands it to one exhaustive `when`, so every event triggers exactly
 * one branch, in the order it arrives.
 */
package sg.com.selsadex.app.views.details.compose

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.views.details.ArticleDetailsViewModel2
import sg.com.selsadex.app.views.details.copyGiftArticleUrlToClipboard
import sg.com.selsadex.app.views.details.shouldShowAppCopyConfirmation
import sg.com.selsadex.commonutil.snackbar.showSnackbar

/**
 * Holds no mutable state, so each event's effect depends only on the injected context, callbacks,
 * view model and launcher.
 */
internal class ArticleDetailsEventCollector(
    private val context: Context,
    private val onShowError: (Throwable) -> Unit,
    private val onNavigateToSubscription: (Int) -> Unit,
    private val onNavigateToLogin: () -> Unit,
    private val onShowBookmarkLoginDialog: () -> Unit,
    private val onShowBookmarkLimitDialog: (Int) -> Unit,
    private val onLaunchVideoPlayer: (videoId: String, playbackPosition: Long) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val model: ArticleDetailsViewModel2,
    private val launcher: ActivityResultLauncher<Intent>,
    private val onShareGiftLink: (url: String) -> Unit
) : FlowCollector<ArticleDetailsEvent> {
    override suspend fun emit(value: ArticleDetailsEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ArticleDetailsEvent) {
        when (event) {
            is ArticleDetailsEvent.ShowSnackbarToast -> {
                showSnackbar(context, event.message)
            }

            is ArticleDetailsEvent.ShowSimpleToast -> {
                // Prefer the literal message, falling back to the string resource
                val message = event.message
                    ?: event.messageResId?.let { context.getString(it) }
                // A null message with a null resource id gives null, and a blank result is
                // dropped, so an empty snackbar is never shown.
                if (!message.isNullOrBlank()) {
                    showSnackbar(context, message)
                }
            }

            is ArticleDetailsEvent.ShowError -> {
                onShowError(event.exception)
            }

            is ArticleDetailsEvent.NavigateToSubscription ->
                onNavigateToSubscription(
                    event.requestCode
                )

            is ArticleDetailsEvent.NavigateToLogin -> onNavigateToLogin()
            is ArticleDetailsEvent.ShowBookmarkLoginDialog -> onShowBookmarkLoginDialog()
            is ArticleDetailsEvent.ShowBookmarkLimitDialog ->
                onShowBookmarkLimitDialog(
                    event.limit
                )

            is ArticleDetailsEvent.LaunchVideoPlayer ->
                onLaunchVideoPlayer(
                    event.videoId,
                    event.playbackPosition
                )

            is ArticleDetailsEvent.NavigateBack -> onNavigateBack()
            is ArticleDetailsEvent.ShareArticle -> {
                // Tells the model about the share first, then starts the share flow, passing the
                // launcher so the flow can use it for its result.
                model.onShareClick(event.articleId)
                model.shareArticle(context, event.articleId, launcher)
            }

            is ArticleDetailsEvent.ShareGiftLink -> {
                // The clipboard copy is skipped when the URL is empty or confirmation is off, but
                // the callback below still receives the URL, even an empty one.
                if (event.url.isNotEmpty() && shouldShowAppCopyConfirmation()) {
                    copyGiftArticleUrlToClipboard(context, event.url)
                }
                onShareGiftLink(event.url)
            }
        }
    }
}
