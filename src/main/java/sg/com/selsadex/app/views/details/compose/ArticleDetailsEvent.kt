/*
 * Defines the closed set of one-shot events the article details screen can raise, grouped into
 * dialogs, navigation, media, sharing and feedback. Because the interface is sealed, a `when` over
 * it can be exhaustive, so adding a subtype forces every such `when` to handle it.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.annotation.StringRes

/**
 * One-shot events for the article details screen.
 */
sealed interface ArticleDetailsEvent {
    /** Error/Dialog Events */
    data class ShowError(val exception: Exception) : ArticleDetailsEvent
    data class ShowBookmarkLimitDialog(val limit: Int) : ArticleDetailsEvent
    /**
     * Payload-free events are data objects, so each has a single instance and compares equal by
     * identity.
     */
    data object ShowBookmarkLoginDialog : ArticleDetailsEvent
    
    /** Navigation Events */
    data object NavigateToLogin : ArticleDetailsEvent
    data object NavigateBack : ArticleDetailsEvent
    data class NavigateToSubscription(val requestCode: Int) : ArticleDetailsEvent
    
    /** Media Events */
    data class LaunchVideoPlayer(
        val videoId: String,
        val playbackPosition: Long = 0L
    ) : ArticleDetailsEvent
    
    /** Sharing events */
    data class ShareArticle(val articleId: String) : ArticleDetailsEvent
    data class ShareGiftLink(val url: String) : ArticleDetailsEvent

    /** Toast/General Feedback */
    data class ShowSimpleToast(
        @StringRes val messageResId: Int? = null,
        val message: String? = null
    ) : ArticleDetailsEvent
    /**
     * Unlike ShowSimpleToast, where both fields are nullable and may be omitted, this event always
     * carries a message string.
     */
    data class ShowSnackbarToast(val message: String) : ArticleDetailsEvent
}
