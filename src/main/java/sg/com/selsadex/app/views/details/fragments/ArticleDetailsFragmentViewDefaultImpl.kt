package sg.com.selsadex.app.views.details.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.customs.SmartRefreshLayout
import sg.com.selsadex.app.views.details.fragments.listeners.ArticleDetailsFragmentCallback
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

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
        @JvmStatic
        fun `_access$launchFeedbackEmail`(impl: ArticleDetailsFragmentViewDefaultImpl) = impl.launchFeedbackEmail()
    }

    var rootView: View? = null
    var detailsDisplay: ArticleDetailsDisplay? = null
    @JvmField
    var articleDetailsFragmentCallback: ArticleDetailsFragmentCallback? = null

    private val activityLauncher: ActivityLauncher by inject()
    private val pushDataManager: PushDataManager by inject()
    private val storageProvider: StorageProvider by inject()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_article_details, container, false)
        rootView?.let { detailsDisplay = ArticleDetailsDisplay(this, it, lifecycleOwner, ProductConfig.webUrl) }
        setupNestedScrollView()
        updatePaywallDisplay()
        return rootView
    }

    override fun setOnGalleryClickListener(listener: GalleryClickListener) {
        detailsDisplay?.galleryClickListener = listener
    }

    override fun setOnKeywordClickListener(listener: KeywordClickListener) {
        detailsDisplay?.keywordClickListener = listener
    }

    override fun setOnAttachmentClickListener(listener: AttachmentClickListener) {
        detailsDisplay?.attachmentClickListener = listener
    }

    override fun setArticleDetailsFragmentCallback(callback: ArticleDetailsFragmentCallback) {
        articleDetailsFragmentCallback = callback
    }

    /** A pull on the page reloads its article. */
    fun setupNestedScrollView() {
        rootView?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener {
            articleDetailsFragmentCallback?.refreshArticleDetails()
        }
    }

    abstract fun updatePaywallDisplay()

    abstract override fun setOnGiftArticleClickListener(onClick: View.OnClickListener)

    fun getBtnSubscribe(view: View): AppCompatButton = view.findViewById(R.id.btnSubscribe)

    override fun changeDisplayState(state: ArticleDetailsFragmentView.ArticleDisplayState) {
        val view = rootView ?: return
        val display = detailsDisplay ?: return
        val shimmer = view.findViewById<View>(R.id.shimmerArticleView)
        val networkError = view.findViewById<ComposeView>(R.id.networkError)
        val premiumPrompt = view.findViewById<View>(R.id.premiumPrompt)
        when (state) {
            is ArticleDetailsFragmentView.ArticleDisplayState.Loading -> shimmer.visibility = View.VISIBLE
            is ArticleDetailsFragmentView.ArticleDisplayState.NativeFree -> {
                display.displayNativeArticle(state.articleDetail)
                premiumPrompt.visibility = View.GONE
            }
            is ArticleDetailsFragmentView.ArticleDisplayState.NativePremium -> {
                display.displayNativeArticle(state.articleDetail)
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
        if (state !is ArticleDetailsFragmentView.ArticleDisplayState.Loading) shimmer.visibility = View.GONE
        if (state !is ArticleDetailsFragmentView.ArticleDisplayState.NoNetwork) networkError.visibility = View.GONE
    }

    override fun changeState(state: ArticleDetailsFragmentView.OutbrainState) {
        rootView?.findViewById<View>(R.id.outbrainLayout)?.visibility =
            if (state is ArticleDetailsFragmentView.OutbrainState.Success) View.VISIBLE else View.GONE
    }

    override fun changeVideoState(state: BrightcoveVideoState) {
        val videoContainer = rootView?.findViewById<View>(R.id.videoContainer) ?: return
        when (state) {
            is BrightcoveVideoState.Loaded -> videoContainer.visibility = View.VISIBLE
            is BrightcoveVideoState.Error, is BrightcoveVideoState.Dispose -> videoContainer.visibility = View.GONE
            else -> Unit
        }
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
        val context = rootView?.context ?: return
        activityLauncher.launchEmailIntent(
            context,
            context.getString(R.string.settings_email_feedback_recipients),
            context.getString(R.string.cs_email_subject),
            Utils.getFeedbackEmailBodyTemplate(loginManager, pushDataManager, storageProvider)
        )
    }
}
