/*
 * Wires one article page together. onCreateView has the injected view inflate the layout, and only
 * then does onViewCreated hand that view its observers and click listeners, because the view's
 * setters reach into the inflated layout and display and do nothing before it exists. Data flows
 * from this page's view model and the activity's view model, through observers scoped to
 * viewLifecycleOwner, into the view's state methods. Video state comes from three sources: the
 * view model's LiveData, the lifecycle (Pause in onPause, Dispose in onDestroyView) and the replay
 * tap. Text size follows the activity's font-size flow in a single job, which each new display
 * restarts.
 */
package sg.com.selsadex.app.views.details.fragments

import sg.com.selsadex.app.views.details.outbrain.OutbrainArticlesObserver
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.apache.commons.io.SharedCallback
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.utils.FontSizeUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsFragmentCallback
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleVideoCallback
import sg.com.selsadex.app.views.details.fragments.listeners.FragmentViewCallback
import sg.com.selsadex.app.views.details.fragments.listeners.FragmentViewListener
import sg.com.selsadex.app.views.details.fragments.listeners.DetailsSubscribeClickListener
import sg.com.selsadex.app.views.details.listeners.details.login.DetailsLoginWebClickListener
import sg.com.selsadex.app.views.details.listeners.DetailsAttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.DetailsGalleryClickListener
import sg.com.selsadex.app.views.details.listeners.DetailsKeywordClickListener
import sg.com.selsadex.app.views.details.listeners.DetailsOpenInBrowserClickListener
import sg.com.selsadex.app.views.details.observers.ArticleDetailSharedDataObserver
import sg.com.selsadex.app.views.details.observers.ArticleDisplayActionObserver
import sg.com.selsadex.app.views.details.observers.FragmentDetailsResponseObserver
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

/**
 * One page of the article screen's pager: loads the article of its [ArticleInfo] through
 * [ArticleDetailsFragmentViewModel] and shows it through [ArticleDetailsFragmentView]. The
 * activity's view model starts the load (through its shared loading state) and learns the loaded
 * details, so share, bookmark and gift act on them. A tap on the article's video opens the
 * full-screen player, which hands back where it stopped; with autoplay on the page plays on from there.
 */
class ArticleDetailsFragment : BaseFragment(), ArticleVideoCallback {

    companion object {
        private const val KEY_ARTICLE_INFO = "KEY_ARTICLE_INFO"

        /**
         * The article travels in the arguments bundle, so a page the fragment manager rebuilds
         * gets the same article back.
         */
        fun newInstance(articleInfo: ArticleInfo): ArticleDetailsFragment =
            ArticleDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_ARTICLE_INFO, articleInfo) }
            }
    }

    /**
     * Read lazily from the arguments the first time it is used. A missing argument falls back to a
     * default ArticleInfo instead of failing, and the view model is then built with that default's
     * url.
     */
    private val articleInfo: ArticleInfo by lazy {
        arguments?.getParcelable<ArticleInfo>(KEY_ARTICLE_INFO) ?: ArticleInfo()
    }

    /**
     * Koin builds the view model on first use with the article's url, which touches the lazy
     * articleInfo. The arguments must therefore be set before this is read.
     */
    private val viewModel: ArticleDetailsFragmentViewModel by inject { parametersOf(articleInfo.url) }
    val articleDetailsFragmentView: ArticleDetailsFragmentView by inject { parametersOf(this) }
    /**
     * Kept as a Lazy and read through value only when a loaded video might autoplay, so the use
     * case is not resolved before then.
     */
    val settingsVideoAutoplayUseCaseLazy: Lazy<SettingsVideoAutoplayUseCase> = inject()
    private val activityLauncher: ActivityLauncher by inject()
    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created. launchVideoPlayer launches through it.
     */
    private val videoPlayerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SharedCallback(this, 10))

    /**
     * The collector started by observeFontSize. It is kept so that a restart cancels the earlier
     * one instead of running two side by side.
     */
    private var fontSizeJob: Job? = null
    /**
     * Looked up on every use. requireActivity throws while the page is detached, and the cast
     * expects the host to be ArticleDetailsActivity.
     */
    private val activityViewModel: ArticleDetailsActivityViewModel
        get() = (requireActivity() as ArticleDetailsActivity).articleDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        articleDetailsFragmentView.inflate(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything is bound to the view's lifecycle, not the fragment's. Observers stop at
        // onDestroyView, and a recreated view does not collect duplicates.
        val owner = viewLifecycleOwner
        viewModel.observeDetailsResponseResult(
            owner,
            FragmentDetailsResponseObserver(this, viewModel, activityViewModel, articleDetailsFragmentView, articleInfo)
        )
        // observeFontSize is passed as a function reference so the font-size collection starts
        // from the display observer, once an article is actually shown.
        viewModel.observeArticleDisplay(owner, ArticleDisplayActionObserver(this, articleDetailsFragmentView, ::observeFontSize))
        viewModel.videoState.observe(owner) {
            articleDetailsFragmentView.changeVideoState(it)
            // Autoplay happens only when Loaded arrives while this page is resumed and the setting
            // is on. Loaded alone shows the poster and play mark, and the extra Play starts the
            // video.
            if (it is BrightcoveVideoState.Loaded && isResumed && settingsVideoAutoplayUseCaseLazy.value.isVideoAutoplayEnabled()) {
                articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Play())
            }
        }
        // These setters have to run after onCreateView. The view stores most listeners on the
        // display that inflate creates, and setters called earlier would be dropped.
        articleDetailsFragmentView.setArticleVideoCallback(this)
        articleDetailsFragmentView.setOnOpenInBrowserClickListener(DetailsOpenInBrowserClickListener(requireContext(), viewModel))
        articleDetailsFragmentView.setOnLogInClickListener(DetailsLoginWebClickListener(this, activityViewModel))
        articleDetailsFragmentView.setOnSubscribeClickListener(DetailsSubscribeClickListener(this, activityLauncher))
        articleDetailsFragmentView.setOnGalleryClickListener(DetailsGalleryClickListener(requireContext(), activityViewModel))
        articleDetailsFragmentView.setOnKeywordClickListener(DetailsKeywordClickListener(requireActivity(), viewModel))
        articleDetailsFragmentView.setOnAuthorClickListener(FragmentViewCallback().apply { setListener(FragmentViewListener(requireContext(), viewModel)) })
        articleDetailsFragmentView.setOnAttachmentClickListener(DetailsAttachmentClickListener(requireContext(), viewModel))
        articleDetailsFragmentView.setOnGiftArticleClickListener {
            // The user type is read when the gift entry is tapped, so a login made after the page
            // opened still counts.
            activityViewModel.onGiftArticleClicked((requireActivity() as ArticleDetailsActivity).loginManager.value.userType)
        }
        articleDetailsFragmentView.setArticleDetailsFragmentCallback(object : ArticleDetailsFragmentCallback {
            override fun refreshArticleDetails() = viewModel.refreshArticleDetail()
        })
        activityViewModel.sharedDataLoadingState.observe(owner, ArticleDetailSharedDataObserver(this))
        viewModel.outbrainActions.observe(owner, OutbrainArticlesObserver(articleDetailsFragmentView))
        // Recommendations are requested on every view creation, separately from the article load.
        // They come back through the outbrainActions observer registered just above.
        viewModel.loadOutbrainArticles(articleInfo.url)
        articleDetailsFragmentView.showShoppingWidget(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback when the page stops being resumed. The player itself is kept
        // so a later Play can continue.
        articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Pause)
    }

    override fun onDestroyView() {
        // Dispose runs before super.onDestroyView, so the player is stopped, destroyed and removed
        // while the page's view still exists.
        articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Dispose)
        super.onDestroyView()
    }

    override fun onVideoContainerClick(videoId: String, playbackPosition: Long) {
        launchVideoPlayer(videoId, playbackPosition)
    }

    /**
     * playbackPosition goes to the full-screen player along with the video id, so it starts where
     * the inline player was.
     */
    override fun launchVideoPlayer(videoId: String, playbackPosition: Long) {
        videoPlayerLauncher.launch(
            Intent(requireContext(), BrightCovePlayerActivity::class.java)
                .putExtra(BrightCovePlayerActivity.KEY_VIDEO_ID, videoId)
                .putExtra(BrightCovePlayerActivity.KEY_VIDEO_PLAYBACK_POSITION, playbackPosition)
        )
    }

    override fun onClickReplay(videoId: String) {
        // Replays the video the inline player already holds. The videoId is not used here.
        articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Play())
    }

    /**
     * The page follows the reader's text size (the size sheet's or the reading settings'): the native layout's tagged
     * texts through FontSizeUtil, and its web views at the zoom the size sheet's preview shows (webview_zoom).
     * Each shown article starts it again.
     */
    private fun observeFontSize() {
        // Cancel first: every article display calls this again, and two live collectors would both
        // write sizes to the page.
        fontSizeJob?.cancel()
        fontSizeJob = viewLifecycleOwner.lifecycleScope.launch {
            activityViewModel.fontSizeIndex.collect { index ->
                val page = requireView()
                FontSizeUtil.updateNativeLayoutWithNewFontSize(page, index)
                // The index selects a zoom percentage from webview_zoom, so it has to lie within
                // that array's length.
                val zoom = resources.getIntArray(R.array.webview_zoom)[index]
                // Each lookup uses ?. because the zoom is applied to whichever of the two web
                // views the inflated layout holds.
                listOf(R.id.nativeBody, R.id.webviewDetail).forEach { page.findViewById<WebView>(it)?.settings?.textZoom = zoom }
            }
        }
    }

    /** Loads the article unless it is loading or loaded already. */
    fun getData() {
        viewModel.getDetails()
    }

    /** The article on screen now has its details: its bookmark state is read again for the toolbar. */
    fun bindArticleButtons(documentId: String) {
        // Only the page the activity currently shows re-reads its bookmark state. Neighbouring
        // pager pages that finish loading off-screen are ignored.
        if (documentId == activityViewModel.currentArticle?.id) {
            activityViewModel.articleChanged(articleInfo)
        }
    }

    fun sendLoginClickAnalytics() {
        // Analytics go through this page's own view model, which carries the article's url.
        viewModel.onLoginClicked()
    }

    fun sendSubscribeClickAnalytics() {
        viewModel.onSubscribeClicked()
    }
}
