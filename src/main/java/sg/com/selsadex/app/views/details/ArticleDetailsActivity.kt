/*
 * Shows the article pager, wires the view's buttons to the view model, and feeds the view model's
 * states back into the view. onCreate inflates and sets up the view, registers listeners for back
 * and exit, page change, share, bookmark, speech and font size, and observes the model's LiveData.
 * Only after all of that does it open the pages at the current article. The gift drawer's
 * callbacks, which come from GiftArticleClickListener, open the purchase, login or FAQ pages.
 * onDestroy disposes the view before the activity tears down.
 */
package sg.com.selsadex.app.views.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersDefinition
import sg.com.selsadex.app.appreview.AppReviewManager
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.listeners.ArticleFontSizeButtonClickListener
import sg.com.selsadex.app.views.bnavigation.home.BookmarkState
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.app.views.details.listeners.ShareClickListener
import sg.com.selsadex.app.views.details.listeners.BookmarkClickListener
import sg.com.selsadex.app.views.details.listeners.SpeechClickListener
import sg.com.selsadex.app.views.details.observers.TTSStatusObserver
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.appbt.domains.ArticleShare
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.app.views.details.listeners.OnViewListener
import sg.com.selsadex.appbt.views.details.ButtonViewStates
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle

/**
 * The article screen: pages through the articles of the [ArticleInfoBundle] it is opened with
 * (under [KEY_ARTICLE_INFO_BUNDLE]), starting at the selected one. The view inflates the pager and
 * its toolbar; the view model follows the page on screen.
 */
class ArticleDetailsActivity : BaseActivity(), GiftArticleClickListener {

    companion object {
        const val KEY_ARTICLE_INFO_BUNDLE = "KEY_ARTICLE_INFO_BUNDLE"

        /**
         * The bundle travels as an intent extra under KEY_ARTICLE_INFO_BUNDLE.
         */
        fun launch(context: Context, articleInfoBundle: ArticleInfoBundle) {
            context.startActivity(
                Intent(context, ArticleDetailsActivity::class.java).putExtra(KEY_ARTICLE_INFO_BUNDLE, articleInfoBundle)
            )
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. The id,
         * list and source are packed into a new bundle.
         */
        fun launchInNewTask(context: Context, selectedId: String, articleInfoList: List<ArticleInfo>, from: String) {
            context.startActivity(
                Intent(context, ArticleDetailsActivity::class.java)
                    .putExtra(KEY_ARTICLE_INFO_BUNDLE, ArticleInfoBundle(selectedId, articleInfoList, from))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The same provider class is used with 0 for the view model's parameters and 1 for the view's.
     * The cast adapts it to Koin's ParametersDefinition.
     */
    @Suppress("UNCHECKED_CAST")
    val articleDetailsViewModel: ArticleDetailsActivityViewModel by inject(
        parameters = ArticleDetailsParametersProvider(this, 0) as ParametersDefinition
    )
    @Suppress("UNCHECKED_CAST")
    val articleDetailsView: ArticleDetailsActivityView by inject(
        parameters = ArticleDetailsParametersProvider(this, 1) as ParametersDefinition
    )
    /**
     * Held as Lazy, so each dependency is resolved on first use rather than at construction.
     */
    val articleShare: Lazy<ArticleShare> = inject()
    val commonErrorHandler: Lazy<CommonErrorHandler> = inject()
    val loginManager: Lazy<LoginManager> = inject()
    val podcastPlayerVisibilityEventVM: Lazy<PodcastPlayerVisibilityEventVM> = viewModel()
    val displayingDialogUseCase: DisplayingDialogUseCase by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()
    private val appReviewManager: AppReviewManager by inject()
    /** The share sheet for the article's or a gift link; once it closes, the reader may be asked for an in-app review. */
    var shareResultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { appReviewManager.promptInAppReview(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be inflated and set up before any listener is attached to it or any
        // observer updates it.
        setContentView(articleDetailsView.inflate(layoutInflater, null, savedInstanceState))
        articleDetailsView.setup(supportFragmentManager)
        // Back and exit both just close the activity.
        articleDetailsView.setOnViewListener(object : OnViewListener {
            override fun backPressed() = finish()
            override fun exitPressed() = finish()
        })
        // Every page change moves currentArticle and fetches that article's bookmark state.
        articleDetailsView.setOnArticleChange(object : ArticleChangeListener {
            override fun onArticleChange(articleInfo: ArticleInfo) {
                articleDetailsViewModel.articleChanged(articleInfo)
            }
        })
        // The launcher is passed on, so closing the share sheet reaches its result callback.
        articleDetailsView.onSharePressed(object : ShareClickListener {
            override fun onClick(articleId: String) =
                articleDetailsViewModel.share(this@ArticleDetailsActivity, articleId, shareResultLauncher)
        })
        articleDetailsView.onBookmarkPressed(object : BookmarkClickListener {
            override fun onClick(isChecked: Boolean, articleId: String) = articleDetailsViewModel.bookmark(isChecked, articleId)
        })
        // currentIndex is passed with the article id so reading can begin at that point of the
        // article.
        articleDetailsView.onSpeechPressed(object : SpeechClickListener {
            override fun onClick(isChecked: Boolean, articleId: String, currentIndex: Int) =
                articleDetailsViewModel.speech(isChecked, articleId, currentIndex)
            override fun onSpeedRateChanged(rate: Float) = articleDetailsViewModel.updateTTSSpeed(rate)
        })
        // The view is given the stored reading speed before any speech starts.
        articleDetailsView.onReceivedTTSSpeedRate(articleDetailsViewModel.ttsSpeed)
        articleDetailsViewModel.ttsStatus.observe(this, TTSStatusObserver(articleDetailsView))
        // The view shows a bookmark error through the bookmark error handler (signed out: the sign-in prompt).
        articleDetailsViewModel.observeBookmarksUpdate(this) { action ->
            if (action is BookmarksUpdateAction.BookmarksError) articleDetailsView.changeState(BookmarkState.State.Error(action.ex))
        }
        // The number selects what ArticleDetailsObserver does with each value: 0 for pager
        // actions, 1 for the gift link, 10 for its state, and 7 for the font sheet below.
        articleDetailsViewModel.articleDetailAction.observe(this, ArticleDetailsObserver(this, 0))
        articleDetailsViewModel.generatedGiftUrl.observe(this, ArticleDetailsObserver(this, 1))
        articleDetailsViewModel.generateGiftUrlState.observe(this, ArticleDetailsObserver(this, 10))
        // The current text-size index goes to the view along with the listener. A chosen size is
        // saved by the view model and returns through fontSizeIndex.
        articleDetailsView.setArticleFontSizeButtonClickListener(articleDetailsViewModel.fontSizeIndex, object : ArticleFontSizeButtonClickListener {
            override fun onClick(isChecked: Boolean) {
                // A checked button stores Checked and an unchecked one Enabled; observer 7 carries
                // that back to the view.
                articleDetailsViewModel.fontAppearanceState.value = if (isChecked) ButtonActionStates.Checked() else ButtonActionStates.Enabled()
            }
            override fun onFontSizeSelected(selectedIndex: Int) = articleDetailsViewModel.onFontSizeSelected(selectedIndex)
        })
        articleDetailsViewModel.fontAppearanceState.observe(this, ArticleDetailsObserver(this, 7))
        articleDetailsViewModel.giftArticleDrawerState.observe(this) { state ->
            if (state is GiftArticleUseCase.GiftArticleState.ShowGiftArticleDrawer) {
                // Closing disposes the drawer's composition, so each opening sets its content again; a drawer left
                // open (its sign-in dialog gone by Back or Log in) closes first, and its dialog shows again.
                articleDetailsView.closeGiftArticleView()
                // The activity is passed twice: once as the host and once as the drawer's
                // GiftArticleClickListener.
                articleDetailsView.setupGiftArticleView(this, articleDetailsViewModel, this)
                articleDetailsView.showGiftArticleView()
            } else {
                articleDetailsView.closeGiftArticleView()
            }
        }
        // Results for an article no longer on screen are dropped, so a slow reply after a swipe
        // cannot change the button of the page now showing.
        articleDetailsViewModel.bookmarkState.observe(this) { data ->
            if (data.articleId == articleDetailsViewModel.currentArticle?.id) {
                articleDetailsView.updateBookmarkButton(
                    when (data.state) {
                        is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                        is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                        is ButtonActionStates.Checked -> ButtonViewStates.CHECKED
                    }
                )
            }
        }
        // With a missing bundle or an empty list there is no current article, and no pages are set
        // up. articleChanged is called directly so the first article's bookmark state is fetched
        // without waiting for a page change.
        articleDetailsViewModel.currentArticle?.let { current ->
            articleDetailsView.setupFragments(current.id, articleDetailsViewModel.articleList, current.from)
            articleDetailsViewModel.articleChanged(current)
        }
    }

    /** Both subscribe entries of the gift drawer open the product list, as the article page's subscribe link does. */
    fun showSubscriptionWebView(dialogType: GiftArticleUseCase.GiftArticleDialogType) {
        activityLauncher.launchInAppPurchaseProductList(this, 201)
    }

    override fun showSubscriptionPage(view: View, viewType: GiftArticleUseCase.GiftArticleViewType) {
        activityLauncher.launchInAppPurchaseProductList(this, 201)
    }

    override fun showLoginPage() = activityLauncher.launchLoginActivity(this)

    /**
     * The FAQ address is opened through the in-app navigation rules rather than directly.
     */
    override fun showFAQPage(url: String) = inAppNavigationRuleUseCase.navigate(this, url)

    // The drawer's own actions hide it and ask for the gift link (the link comes back through
    // generatedGiftUrl); these report that a view was shown or a button pressed, which no event of
    // the code names.
    override fun onSendGiftArticleUrl(remainingQuota: Int) {}
    override fun onShowQuotaDialog(remainingQuota: Int) {}
    override fun onShowLoginDialog() {}
    override fun onCloseButtonClicked() {}
    override fun onShowReceiveView(isGiftLinkValid: Boolean) {}
    override fun onStartReading() {}

    override fun onDestroy() {
        // The view is disposed before super.onDestroy, while the activity is still intact.
        articleDetailsView.dispose()
        super.onDestroy()
    }
}
