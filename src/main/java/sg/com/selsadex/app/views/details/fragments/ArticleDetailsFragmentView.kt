package sg.com.selsadex.app.views.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsFragmentCallback
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleVideoCallback
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.app.views.details.outbrain.OutbrainRecommended
import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * One article page of the article screen: what [ArticleDetailsFragment] shows of the loaded
 * article, its recommendations and its video, and where the page's login and subscribe links go.
 */
interface ArticleDetailsFragmentView {

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun changeDisplayState(state: ArticleDisplayState)

    fun changeState(state: OutbrainState)

    fun changeVideoState(state: BrightcoveVideoState)

    /** Ends the pull-to-refresh once the article has loaded or failed. */
    fun finishSmartRefresh()

    fun setOnLogInClickListener(onClick: View.OnClickListener)

    fun setOnSubscribeClickListener(onClick: View.OnClickListener)

    /** The gift entry of a paid article. */
    fun setOnGiftArticleClickListener(onClick: View.OnClickListener)

    /** Where a tap on the article's picture goes (the gallery). */
    fun setOnGalleryClickListener(listener: GalleryClickListener)

    /** Where a tap on one of the article's keyword chips goes (the keyword's page). */
    fun setOnKeywordClickListener(listener: KeywordClickListener)

    /** Where a tap on one of the article's authors goes (the author's page). */
    fun setOnAuthorClickListener(listener: AuthorClickListener)

    /** Where a tap on one of the article's attached files goes. */
    fun setOnAttachmentClickListener(listener: AttachmentClickListener)

    /** Where a tap on the article's video (full-screen player) and its replay go. */
    fun setArticleVideoCallback(callback: ArticleVideoCallback)

    /** Where the page's open-in-browser link goes. */
    fun setOnOpenInBrowserClickListener(onClick: View.OnClickListener)

    /** Where the page's pull-to-refresh and error page ask for the article again. */
    fun setArticleDetailsFragmentCallback(callback: ArticleDetailsFragmentCallback)

    /** Shows the products recommended for the page's article after its body. */
    fun showShoppingWidget(viewModel: ArticleDetailsFragmentViewModel)

    /** How the page shows its article: native (free or behind the paywall), as a web page, or not yet. */
    sealed class ArticleDisplayState {
        class Empty : ArticleDisplayState()
        class NativeFree(val activity: FragmentActivity, val articleDetail: ArticleDetail) : ArticleDisplayState()
        class NativePremium(val activity: FragmentActivity, val articleDetail: ArticleDetail) : ArticleDisplayState()
        class WebUrl(
            val activity: FragmentActivity,
            val url: String,
            val articleDetail: ArticleDetail?,
            val from: String?
        ) : ArticleDisplayState()
        class InAppNavigation(
            val activity: FragmentActivity,
            val url: String,
            val articleDetail: ArticleDetail?,
            val from: String?
        ) : ArticleDisplayState()
        class ArticlePageBottomBanner(val imageUrl: String, val clickUrl: String) : ArticleDisplayState()
        data object NoNetwork : ArticleDisplayState()
        data object Loading : ArticleDisplayState()
    }

    sealed class OutbrainState {
        class Success(val list: List<OutbrainRecommended>) : OutbrainState()
        class Failure(val error: Throwable) : OutbrainState()
    }
}
