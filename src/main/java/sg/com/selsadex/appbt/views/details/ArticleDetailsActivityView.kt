/*
 * Defines the contract for an article details screen view. It merges the bookmark, speech, share,
 * gift article, font appearance, web view and podcast player view roles into one type, and adds
 * setup, fragment, listener and toolbar operations. Many operations have empty default bodies, so
 * an implementation overrides only what it supports.
 */
package sg.com.selsadex.appbt.views.details

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkUpdateView
import sg.com.selsadex.appbt.views.details.fragments.listeners.ArticleDetailWebViewListener
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.app.views.details.listeners.ArticleTranslationListener
import sg.com.selsadex.appbt.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.appbt.views.details.listeners.OnViewListener
import sg.com.selsadex.appbt.views.details.usecases.TranslationGAUseCase
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.FontAppearanceUpdateView
import sg.com.selsadex.app.views.details.GiftArticleUpdateView
import sg.com.selsadex.app.views.details.ShareUpdateView
import sg.com.selsadex.app.views.details.SpeechUpdateView

interface ArticleDetailsActivityView : BookmarkUpdateView, SpeechUpdateView, ShareUpdateView,
    GiftArticleUpdateView, FontAppearanceUpdateView, ArticleDetailWebViewListener,
    PodcastPlayerView {

    fun setup(fragmentManager: FragmentManager)
    fun setupFragments(articleId: String, articleList: List<ArticleInfo>, from: String = "")
    /**
     * The returned View is nullable, so callers must handle a null result.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View?
    fun dispose()

    /**
     * activity defaults to null, and the default body does nothing, so the toolbar changes only in
     * implementations that override this.
     */
    fun updateToolbar(articleInfo: ArticleInfo, activity: Activity? = null) {}

    fun onActionModeStarted(mode: ActionMode?) {}

    fun setOnViewListener(listener: OnViewListener)

    fun reloadFragments()

    fun setOnArticleChange(listener: ArticleChangeListener)

    /**
     * setOnViewListener and setOnArticleChange have no body, so every implementation must provide
     * them. A translation listener, by contrast, is ignored unless this is overridden.
     */
    fun setOnTranslationListener(listener: ArticleTranslationListener) { }

    fun closeGiftArticleView() {}

    fun showGiftArticleView() {}

    /**
     * The default body ignores all three arguments. The default show and close gift article calls
     * do nothing either.
     */
    fun setupGiftArticleView(activity: ArticleDetailsActivity, viewModel: ArticleDetailsActivityViewModel,
                             listener: GiftArticleClickListener) {}

    fun setOnToolbarSubscribeClickListener(listener: View.OnClickListener) {}

    fun updateSubscribeCTAButton(showSubscribeButton: Boolean) {}

    /**
     * The default body ignores both article ids, so no swap happens unless this is overridden.
     */
    fun swapArticle(oldArticleId: String, newArticleId: String) { }

    fun updateTranslationDialog(context: Context, fromText:String, translatedText:String){}

    fun setTranslationGAUseCase(translationGAUseCase: TranslationGAUseCase){}

}
