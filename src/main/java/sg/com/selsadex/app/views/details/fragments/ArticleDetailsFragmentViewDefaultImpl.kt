/*
 * Drives the page's widgets from the states its fragment pushes in. inflate has to run first: it
 * creates rootView and the ArticleDetailsDisplay, and every later setter and state method reaches
 * the layout through them, so calls made earlier do nothing. Display states switch between the
 * shimmer, the native article, the web page and the error page. All video states share one player
 * in videoFrameLayout, created on the first Loaded and removed on Dispose. Listeners the fragment
 * hands in are stored on the display and read when it lays out the article, so they must be set
 * before the first native display.
 */
package sg.com.selsadex.app.views.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.details.outbrain.OutbrainClickListener
import sg.com.selsadex.app.views.details.outbrain.OutbrainFeedAdapter
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.customs.SmartRefreshLayout
import sg.com.selsadex.app.utils.VideoUtils
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsFragmentCallback
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleVideoCallback
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.theme.AppTheme

/**
 * One article page's view (fragment_article_details): its [ArticleDetailsDisplay] puts the loaded
 * article on screen, natively (with the paywall prompt when the article is premium) or as a web
 * page; a loading shimmer and an error page stand in until then. Pull-to-refresh and the error
 * page's retry reload the article through [articleDetailsFragmentCallback]. Subclasses add the
 * premium label, the gift entry and the paywall's texts.
 */
abstract class ArticleDetailsFragmentViewDefaultImpl(
    private val loginManager: LoginManager,
    protected val lifecycleOwner: LifecycleOwner,
    clock: Clock,
) : ArticleDetailsFragmentView, KoinComponent {

    companion object {
        /**
         * A static way into the private launchFeedbackEmail for callers that hold an instance,
         * such as the content shown on the network error page.
         */
        @JvmStatic
        fun `_access$launchFeedbackEmail`(impl: ArticleDetailsFragmentViewDefaultImpl) = impl.launchFeedbackEmail()
    }

    /**
     * Null until inflate runs. Every method returns early or does nothing through ?. while it is
     * null.
     */
    var rootView: View? = null
    /**
     * Created in inflate together with rootView. The listener setters write into it, so a listener
     * set before inflate is lost.
     */
    var detailsDisplay: ArticleDetailsDisplay? = null
    /**
     * Set by the fragment after inflate. The pull-to-refresh listener reads it at pull time, so it
     * can be set after setupNestedScrollView.
     */
    @JvmField
    var articleDetailsFragmentCallback: ArticleDetailsFragmentCallback? = null
    /**
     * Read when the video container or replay mark is tapped, not when changeVideoState installs
     * those listeners.
     */
    private var articleVideoCallback: ArticleVideoCallback? = null

    /** The page's player, in videoFrameLayout, from the loaded video until the page lets it go. */
    private var videoView: BrightcoveExoPlayerVideoView? = null

    private val deepLinkUtils: DeepLinkUtils by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val pushDataManager: PushDataManager by inject()
    private val storageProvider: StorageProvider by inject()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_article_details, container, false)
        // ProductConfig.webUrl becomes the base URL for the native body, so relative links in the
        // HTML resolve against it.
        rootView?.let { detailsDisplay = ArticleDetailsDisplay(this, it, lifecycleOwner, ProductConfig.webUrl) }
        // Both steps reach into the newly inflated layout, so they have to follow the inflation.
        // updatePaywallDisplay is left to subclasses.
        setupNestedScrollView()
        updatePaywallDisplay()
        return rootView
    }

    override fun setOnGalleryClickListener(listener: GalleryClickListener) {
        // Does nothing when called before inflate, because detailsDisplay is still null. The next
        // three setters behave the same way.
        detailsDisplay?.galleryClickListener = listener
    }

    override fun setOnKeywordClickListener(listener: KeywordClickListener) {
        detailsDisplay?.keywordClickListener = listener
    }

    override fun setOnAuthorClickListener(listener: AuthorClickListener) {
        detailsDisplay?.authorClickListener = listener
    }

    override fun setOnAttachmentClickListener(listener: AttachmentClickListener) {
        detailsDisplay?.attachmentClickListener = listener
    }

    override fun setArticleVideoCallback(callback: ArticleVideoCallback) {
        articleVideoCallback = callback
    }

    override fun setOnOpenInBrowserClickListener(onClick: View.OnClickListener) {
        rootView?.findViewById<View>(R.id.layoutViewExternal)?.setOnClickListener(onClick)
    }

    override fun setArticleDetailsFragmentCallback(callback: ArticleDetailsFragmentCallback) {
        articleDetailsFragmentCallback = callback
    }

    /** A pull on the page reloads its article. */
    fun setupNestedScrollView() {
        // The listener reads articleDetailsFragmentCallback on every pull, so setting the callback
        // later still takes effect.
        rootView?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener {
            articleDetailsFragmentCallback?.refreshArticleDetails()
        }
    }

    abstract fun updatePaywallDisplay()

    abstract override fun setOnGiftArticleClickListener(onClick: View.OnClickListener)

    fun getBtnSubscribe(view: View): AppCompatButton = view.findViewById(R.id.btnSubscribe)

    override fun changeDisplayState(state: ArticleDetailsFragmentView.ArticleDisplayState) {
        // Without an inflated page, both rootView and detailsDisplay are null and the state is
        // ignored.
        val view = rootView ?: return
        val display = detailsDisplay ?: return
        val shimmer = view.findViewById<View>(R.id.shimmerArticleView)
        val networkError = view.findViewById<ComposeView>(R.id.networkError)
        val premiumPrompt = view.findViewById<View>(R.id.premiumPrompt)
        // Loading only shows the shimmer. Empty, ArticlePageBottomBanner and any other state
        // return early, so the shimmer and the error page keep their current visibility.
        when (state) {
            is ArticleDetailsFragmentView.ArticleDisplayState.Loading -> shimmer.visibility = View.VISIBLE
            is ArticleDetailsFragmentView.ArticleDisplayState.NativeFree -> {
                display.displayNativeArticle(state.activity, state.articleDetail)
                premiumPrompt.visibility = View.GONE
            }
            is ArticleDetailsFragmentView.ArticleDisplayState.NativePremium -> {
                // NativeFree and NativePremium lay out the same article and differ only in whether
                // the paywall prompt shows.
                display.displayNativeArticle(state.activity, state.articleDetail)
                premiumPrompt.visibility = View.VISIBLE
            }
            is ArticleDetailsFragmentView.ArticleDisplayState.WebUrl -> display.displayWebUrl(state.url)
            is ArticleDetailsFragmentView.ArticleDisplayState.InAppNavigation -> display.displayWebUrl(state.url)
            is ArticleDetailsFragmentView.ArticleDisplayState.NoNetwork -> {
                networkError.visibility = View.VISIBLE
                networkError.setContent(composableLambdaInstance(-785907975, true, ArticleDetailsThemeContent(this)) as @Composable () -> Unit)
            }
            else -> return
        }
        // Every handled state except Loading ends the shimmer, and every one except NoNetwork
        // hides the error page. For example, NoNetwork after Loading hides the shimmer and keeps
        // the error page visible.
        if (state !is ArticleDetailsFragmentView.ArticleDisplayState.Loading) shimmer.visibility = View.GONE
        if (state !is ArticleDetailsFragmentView.ArticleDisplayState.NoNetwork) networkError.visibility = View.GONE
    }

    /** The recommended articles after the body; a tap on one opens it as a deep link does. */
    override fun changeState(state: ArticleDetailsFragmentView.OutbrainState) {
        // Failure hides the section. Only Success goes on to fill the list.
        rootView?.findViewById<View>(R.id.outbrainLayout)?.visibility =
            if (state is ArticleDetailsFragmentView.OutbrainState.Success) View.VISIBLE else View.GONE
        val list = rootView?.findViewById<RecyclerView>(R.id.outbrainList) ?: return
        if (state !is ArticleDetailsFragmentView.OutbrainState.Success) return
        // A fresh layout manager and adapter on each Success replace whatever an earlier result
        // showed.
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = OutbrainFeedAdapter().apply {
            setOnAdapterClickListener(object : OutbrainClickListener {
                override fun onOutbrainFeedClick(position: Int) {
                    // getOrNull ignores a position outside the list. The url opens as a deep link
                    // tagged as a content recommendation.
                    state.list.getOrNull(position)?.let { deepLinkUtils.launchDeepLink(list.context, it.url, From.CONTENT_RECOMMENDATION.value) }
                }
            })
            setAll(state.list)
        }
    }

    /** The shopping widget for the article's address, while the app config's retail config is on. */
    override fun showShoppingWidget(viewModel: ArticleDetailsFragmentViewModel) {
        // Checked on every call. While retail is off, the compose view gets no content.
        if (!viewModel.appConfigManager.getZbRetailConfig().isEnabled) return
        rootView?.findViewById<ComposeView>(R.id.recommendedProductsComposeView)?.setContent { ShoppingWidget(viewModel.articleUrl, viewModel) }
    }

    /** The widget for the article [configId] names, in the app's theme. */
    @Composable
    fun ShoppingWidget(configId: String, viewModel: ArticleDetailsFragmentViewModel) {
        AppTheme { ShoppingWidgetContent(viewModel, configId, AppTheme.colors.zaobao) }
    }

    /**
     * The article's video: once loaded, its poster, length and play mark show and the page's player
     * holds it; Play starts it from the given position, Pause pauses it, Dispose lets the player go.
     * A tap on the video opens the full-screen player at the current position, the replay mark
     * plays it again ([articleVideoCallback]).
     */
    override fun changeVideoState(state: BrightcoveVideoState) {
        val root = rootView ?: return
        val videoContainer = root.findViewById<View>(R.id.videoContainer)
        val poster = root.findViewById<ImageView>(R.id.videoPoster)
        val playButton = root.findViewById<View>(R.id.playButton)
        val replayButton = root.findViewById<View>(R.id.replayButton)
        val duration = root.findViewById<TextView>(R.id.videoDuration)
        when (state) {
            is BrightcoveVideoState.Loaded -> {
                val video = state.video
                videoContainer.visibility = View.VISIBLE
                poster.visibility = View.VISIBLE
                playButton.visibility = View.VISIBLE
                replayButton.visibility = View.GONE
                Glide.with(poster.context).load(video.posterImage?.toString()).into(poster)
                duration.text = VideoUtils.getVideoDurationInFormat(video.durationLong)
                // The existing player is reused, and only the first Loaded after a Dispose creates
                // a new one. clear before add leaves the player holding just this video.
                val player = videoView ?: createVideoView(root)
                player.clear()
                player.add(video)
                // The position is read at tap time, so the full-screen player starts where the
                // inline one stopped.
                videoContainer.setOnClickListener { articleVideoCallback?.onVideoContainerClick(video.id, player.currentPositionLong) }
                replayButton.setOnClickListener { articleVideoCallback?.onClickReplay(video.id) }
            }
            is BrightcoveVideoState.Play -> videoView?.let { player ->
                poster.visibility = View.GONE
                // Reached only when a player exists; Play before any Loaded, or after Dispose, is
                // ignored.
                playButton.visibility = View.GONE
                replayButton.visibility = View.GONE
                // Seeks before starting, so playback begins at the position carried by the Play
                // state.
                player.seekTo(state.playbackPosition)
                player.start()
            }
            is BrightcoveVideoState.Pause -> videoView?.pause()
            is BrightcoveVideoState.Error -> videoContainer.visibility = View.GONE
            is BrightcoveVideoState.Dispose -> {
                // Teardown runs in order: stop playback, empty the player, destroy the underlying
                // player, then detach it from videoFrameLayout. videoView is cleared so the next
                // Loaded builds a fresh player.
                videoContainer.visibility = View.GONE
                videoView?.let { player ->
                    player.stopPlayback()
                    player.clear()
                    player.videoDisplay.playback.destroyPlayer()
                    root.findViewById<FrameLayout>(R.id.videoFrameLayout).removeView(player)
                }
                videoView = null
            }
            else -> Unit
        }
    }

    /** The player in videoFrameLayout; its progress shows the time left, its end the replay mark. */
    private fun createVideoView(root: View): BrightcoveExoPlayerVideoView {
        val player = BrightcoveExoPlayerVideoView(root.context)
        root.findViewById<FrameLayout>(R.id.videoFrameLayout).addView(player)
        // Initialization is finished after the player has been added to videoFrameLayout.
        player.finishInitialization()
        player.eventEmitter.on("progress") { event ->
            val position = event.getLongProperty("playheadPositionLong")
            val length = player.durationLong
            // Shows the time left, not the time played. For example, a length of 120000 ms at
            // position 30000 ms shows 90000 ms and sets the progress to 25.
            root.findViewById<TextView>(R.id.videoDuration).text = VideoUtils.getVideoDurationInFormat(length - position)
            // The length > 0 check avoids dividing by zero before the video's length is known.
            if (length > 0) root.findViewById<SeekBar>(R.id.videoProgressBar).progress = (position * 100 / length).toInt()
        }
        // At the end of playback the poster and replay mark return. A tap on replay then goes
        // through articleVideoCallback.
        player.eventEmitter.on("completed") {
            root.findViewById<View>(R.id.videoPoster).visibility = View.VISIBLE
            root.findViewById<View>(R.id.replayButton).visibility = View.VISIBLE
        }
        // Stored as well as returned, so Play, Pause and Dispose can find the player later.
        videoView = player
        return player
    }

    override fun finishSmartRefresh() {
        rootView?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh(true)
    }

    override fun setOnLogInClickListener(onClick: View.OnClickListener) {
        rootView?.findViewById<View>(R.id.btnLogin)?.setOnClickListener(onClick)
    }

    override fun setOnSubscribeClickListener(onClick: View.OnClickListener) {
        rootView?.let { getBtnSubscribe(it).setOnClickListener(onClick) }
    }

    /** Writes to the support address, with the reader's details in the body. */
    private fun launchFeedbackEmail() {
        // Without an inflated page there is no context, and no email is launched.
        val context = rootView?.context ?: return
        activityLauncher.launchEmailIntent(
            context,
            context.getString(R.string.settings_email_feedback_recipients),
            context.getString(R.string.cs_email_subject),
            Utils.getFeedbackEmailBodyTemplate(loginManager, pushDataManager, storageProvider)
        )
    }
}
