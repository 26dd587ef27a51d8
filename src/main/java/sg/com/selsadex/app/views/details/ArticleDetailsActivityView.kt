package sg.com.selsadex.app.views.details

import android.app.Activity
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailWebViewListener
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.app.views.details.listeners.OnViewListener
import sg.com.selsadex.app.views.details.usecases.TranslationGAUseCase
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

/**
 * ArticleDetailsActivity view abstract
 */
interface ArticleDetailsActivityView :
    BookmarkUpdateView,
    SpeechUpdateView,
    ShareUpdateView,
    GiftArticleUpdateView,
    FontAppearanceUpdateView,
    ArticleDetailWebViewListener,
    PodcastPlayerView {
    /**
     * Function to inflate the view
     */
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?

    /**
     * Function to set up the view with the fragment manager
     */
    fun setup(fragmentManager: FragmentManager)

    /**
     * Function to set up the contents from the article list
     */
    fun setupFragments(articleId: String, articleList: List<ArticleInfo>, from: String = "")

    /**
     * Function to reload all current fragments
     */
    fun reloadFragments(lastPosition: Int = 0)

    /**
     * Function to set the view listener
     */
    fun setOnViewListener(listener: OnViewListener)

    /**
     * Function to set the article change listener
     */
    fun setOnArticleChange(listener: ArticleChangeListener)

    /**
     * Function to get the current item position
     */
    fun getCurrentPosition(): Int

    /**
     * Function to dispose the view
     */
    fun dispose()

    /**
     * Updates the toolbar for the given article. The default body is empty, so an implementation
     * that does not override it leaves the toolbar unchanged. The activity may be omitted and then
     * arrives as null, so overrides must not depend on having it.
     */
    fun updateToolbar(
        articleInfo: ArticleInfo,
        activity: Activity? = null,
    ) {}

    /**
     * Registers the click handler for the toolbar's subscribe action. By default the listener is
     * dropped, so it only takes effect where an implementation overrides this.
     */
    fun setOnToolbarSubscribeClickListener(listener: View.OnClickListener) {}

    /**
     * Shows or hides the subscribe call-to-action. The default does nothing, so callers can invoke
     * it on any implementation.
     */
    fun updateSubscribeCTAButton(showSubscribeButton: Boolean) {}

    /**
     * Function to set the translation GA use case
     */
    fun setTranslationGAUseCase(translationGAUseCase: TranslationGAUseCase) {}

    /**
     * Function to set up the gift article view
     */
    fun setupGiftArticleView(
        activity: ArticleDetailsActivity,
        viewModel: ArticleDetailsActivityViewModel,
        listener: GiftArticleClickListener,
    ) {
    }

    /**
     * Show the gift article view
     */
    fun showGiftArticleView() {}

    /**
     * Close the gift article view
     */
    fun closeGiftArticleView() {}


    /**
     * Callback when an action mode is started
     */
    fun onActionModeStarted(mode: ActionMode?) {}

    /**
     * Function to swap old article view with the new one
     *
     * */
    fun swapArticle(
        oldArticleId: String,
        newArticleId: String,
    ) {
    }
}
