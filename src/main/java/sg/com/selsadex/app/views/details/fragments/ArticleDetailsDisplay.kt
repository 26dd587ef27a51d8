package sg.com.selsadex.app.views.details.fragments

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersDefinition
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsWebViewClient
import sg.com.selsadex.app.views.details.ArticleUrlWebViewClient
import sg.com.selsadex.app.views.details.ExtendedJavascriptInterface
import sg.com.selsadex.app.views.details.adapters.AttachmentAdapter
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.app.views.details.listeners.PlaceholderNativeAdsCallback
import sg.com.selsadex.app.views.details.usecases.ArticleKeywordsHandler
import sg.com.selsadex.app.views.details.usecases.ArticleGalleryHandler
import sg.com.selsadex.app.views.details.usecases.StoryThreadHandler
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * Puts one loaded article on the article page's views (fragment_article_details): the native
 * layout (kicker, headline, the kicker and story threads' labels, standfirst, dates, the picture with its caption, the HTML body in its web view, the
 * keyword chips and the attached files) or the web page
 * of an address, and the page's bottom banner.
 */
class ArticleDetailsDisplay(
    val fragmentView: ArticleDetailsFragmentViewDefaultImpl,
    val rootView: View,
    val lifecycleOwner: LifecycleOwner,
    private val webUrl: String,
) : KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    @JvmField
    val displayViewProvider = DisplayViewProvider(rootView)
    private val galleryHandler: ArticleGalleryHandler by inject(
        parameters = ArticleDetailsParametersFactory(this, 0) as ParametersDefinition
    )

    /** Where a tap on the article's picture goes; none until the page hands one in. */
    var galleryClickListener: GalleryClickListener? = null

    private val keywordsHandler = ArticleKeywordsHandler(displayViewProvider)
    private val storyThreadHandler = StoryThreadHandler(displayViewProvider)

    /** Where a tap on one of the article's keyword chips goes; none until the page hands one in. */
    var keywordClickListener: KeywordClickListener? = null

    /** Where a tap on one of the article's authors goes; none until the page hands one in. */
    var authorClickListener: AuthorClickListener? = null

    /** Where a tap on one of the article's attachments goes; none until the page hands one in. */
    var attachmentClickListener: AttachmentClickListener? = null

    private val nativeDetail: View get() = rootView.findViewById(R.id.nativeDetail)
    private val webView: WebView get() = rootView.findViewById(R.id.webviewDetail)

    /** The page shows no loading state of its web views: the body's client's page states go nowhere. */
    private val webViewStateObserver = object : WebViewStateObserver {
        override fun onStateChange(state: WebViewState) = Unit
    }

    /** An article shown as its web page: a page that fails to load shows the error page in its place, as the site's web screen does. */
    private val webPageStateObserver = object : WebViewStateObserver {
        override fun onStateChange(state: WebViewState) {
            val failed = when (state) { is WebViewState.Error -> true; is WebViewState.Loaded -> false; else -> return }
            if (failed) webView.stopLoading()
            rootView.findViewById<View>(R.id.errorMessage).visibility = if (failed) View.VISIBLE else View.GONE
            webView.visibility = if (failed) View.GONE else View.VISIBLE
        }
    }

    /**
     * The article as the app lays it out; the body's relative links resolve against the site, and
     * a tap on a picture in the body opens it in the gallery among the article's pictures.
     */
    fun displayNativeArticle(activity: FragmentActivity, articleDetail: ArticleDetail) {
        webView.visibility = View.GONE
        nativeDetail.visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.articleKicker).text = articleDetail.kicker.ifEmpty { articleDetail.section.name }
        rootView.findViewById<TextView>(R.id.articleTitle).text = articleDetail.headline
        storyThreadHandler.inflateKickerAndStoryThread(articleDetail.kicker, articleDetail.packages)
        rootView.findViewById<TextView>(R.id.articleSubTitle).text = articleDetail.subHeadline
        // Its dates as the feed's cards show theirs: published, and updated where that reads otherwise.
        val published = ZBDateUtil.parseDateTime(articleDetail.publishedTime)
        val updated = ZBDateUtil.parseDateTime(articleDetail.updatedTime)
        rootView.findViewById<TextView>(R.id.firstDate).text = published
        rootView.findViewById<TextView>(R.id.secondDate).text = updated
        rootView.findViewById<View>(R.id.secondGroup).visibility = if (articleDetail.updatedTime > 0 && updated != published) View.VISIBLE else View.GONE
        // The byline: the authors (a tap opens the author's page), the custom byline and the publication.
        rootView.findViewById<ComposeView>(R.id.authorView).setContent(composableLambdaInstance(-2066823493, true,
            ArticleDetailsAuthorsContent(articleDetail.authors, articleDetail.customByline, articleDetail.publication, authorClickListener)) as @Composable () -> Unit)
        rootView.findViewById<TextView>(R.id.caption).text = articleDetail.images.firstOrNull()?.caption.orEmpty()
        galleryHandler.addGalleryImage(articleDetail, galleryClickListener, emptyList())
        keywordsHandler.addKeywordTags(articleDetail.keywords, keywordClickListener)
        rootView.findViewById<RecyclerView>(R.id.attachmentsContainer).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AttachmentAdapter().apply {
                setOnClickListener(attachmentClickListener)
                setList(articleDetail.attachments)
            }
        }
        val body = rootView.findViewById<WebView>(R.id.nativeBody)
        body.settings.javaScriptEnabled = true
        body.addJavascriptInterface(
            ExtendedJavascriptInterface(
                activity, rootView.findViewById<LinearLayout>(R.id.adsOverlay), body,
                PlaceholderNativeAdsCallback(), articleDetail.url, articleDetail.images
            ),
            "Android"
        )
        // A tapped link goes by the in-app navigation rule: the app's own article, the in-app browser or the custom tab.
        body.webViewClient = ArticleDetailsWebViewClient(webViewStateObserver, articleDetail)
        body.loadDataWithBaseURL(webUrl, articleDetail.body + IMAGE_TAP_SCRIPT, "text/html", "utf-8", null)
    }

    private companion object {
        /** Hands a tapped picture of the body to [ExtendedJavascriptInterface.launchImageGallery]. */
        const val IMAGE_TAP_SCRIPT = "<script>document.querySelectorAll('img').forEach(function (img) {" +
            " img.onclick = function () { Android.launchImageGallery(img.src); }; });</script>"
    }

    /** An article that lives on another page is shown as that page. */
    fun displayWebUrl(url: String) {
        nativeDetail.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.webViewClient = ArticleUrlWebViewClient(webPageStateObserver)
        rootView.findViewById<View>(R.id.errorOpenInBrowserBtn).setOnClickListener { activityLauncher.launchBrowser(it.context, url) }
        webView.loadUrl(url)
    }

    /** The banner at the article's end; a tap opens its address. */
    fun displayArticlePageBottomBanner(imageUrl: String, clickUrl: String) {
        val banner = rootView.findViewById<ImageView>(R.id.article_page_placeholder)
        banner.visibility = View.VISIBLE
        Glide.with(banner.context).load(imageUrl).into(banner)
        banner.setOnClickListener { activityLauncher.launchWebViewActivity(it.context, clickUrl) }
    }
}
