/*
 * The closed set of toolbar actions on the article details screen, so an exhaustive `when` must
 * handle back, bookmark, speech, font size and subscribe.
 */
package sg.com.selsadex.app.views.details.compose

sealed interface ArticleDetailsToolbarAction {
    data object BackClick : ArticleDetailsToolbarAction
    data class BookmarkClick(
        val articleId: String
    ) : ArticleDetailsToolbarAction

    /**
     * Carries the toggle's checked state and the pager index along with the article id.
     */
    data class SpeechClick(
        val articleId: String,
        val isChecked: Boolean,
        val currentIndex: Int
    ) : ArticleDetailsToolbarAction

    data object FontSizeClick : ArticleDetailsToolbarAction
    data object SubscribeClick : ArticleDetailsToolbarAction
}
