package sg.com.selsadex.app.views.details.fragments

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersDefinition
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.adapters.AttachmentAdapter
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.app.views.details.usecases.ArticleKeywordsHandler
import sg.com.selsadex.app.views.details.usecases.ArticleGalleryHandler
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * Puts one loaded article on the article page's views (fragment_article_details): the native
 * layout (kicker, headline, standfirst, the picture with its caption, the HTML body in its web view, the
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

    /** Where a tap on one of the article's keyword chips goes; none until the page hands one in. */
    var keywordClickListener: KeywordClickListener? = null

    /** Where a tap on one of the article's attachments goes; none until the page hands one in. */
    var attachmentClickListener: AttachmentClickListener? = null

    private val nativeDetail: View get() = rootView.findViewById(R.id.nativeDetail)
    private val webView: WebView get() = rootView.findViewById(R.id.webviewDetail)

    /** The article as the app lays it out; the body's relative links resolve against the site. */
    fun displayNativeArticle(articleDetail: ArticleDetail) {
        webView.visibility = View.GONE
        nativeDetail.visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.articleKicker).text = articleDetail.kicker.ifEmpty { articleDetail.section.name }
        rootView.findViewById<TextView>(R.id.articleTitle).text = articleDetail.headline
        rootView.findViewById<TextView>(R.id.articleSubTitle).text = articleDetail.subHeadline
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
        rootView.findViewById<WebView>(R.id.nativeBody)
            .loadDataWithBaseURL(webUrl, articleDetail.body, "text/html", "utf-8", null)
    }

    /** An article that lives on another page is shown as that page. */
    fun displayWebUrl(url: String) {
        nativeDetail.visibility = View.GONE
        webView.visibility = View.VISIBLE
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
