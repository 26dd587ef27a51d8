/*
 * Lists the states the article screen can be in: loading, offline, an error with an optional
 * article URL, native free or premium content with its detail, or a web URL whose detail may be
 * absent.
 */
package sg.com.selsadex.app.views.details.compose

import sg.com.selsadex.app.data.source.remote.BffArticleDetailData

/**
 * Article content display state - determines what UI to show to the user.
 */
sealed interface ArticleContentDisplayState {
    data object Loading : ArticleContentDisplayState
    data object NoNetwork : ArticleContentDisplayState
    data class Error(val articleUrl: String? = null) : ArticleContentDisplayState
    data class NativeFree(val articleDetail: BffArticleDetailData) : ArticleContentDisplayState
    data class NativePremium(val articleDetail: BffArticleDetailData) : ArticleContentDisplayState
    data class WebUrl(
        val url: String,
        val articleDetail: BffArticleDetailData?
    ) : ArticleContentDisplayState
}
