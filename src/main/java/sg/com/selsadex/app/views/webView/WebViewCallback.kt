/*
 * Turns requests from web page content into native navigation. Links are classified by the routing
 * use case and opened as a deep link, a custom tab or the in-app browser. Article, keyword,
 * section and tag requests become a detail activity launch or a feed fragment pushed on the
 * fragment's nav controller. Login requests go to the login manager. The hosting fragment is held
 * only weakly, so every handler first fetches it and does nothing if it is gone. Collaborators are
 * injected lazily through Koin.
 */
package sg.com.selsadex.app.views.webView

import androidx.navigation.fragment.findNavController
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.login.WebLoginResponseHandler
import sg.com.selsadex.app.views.webView.usecase.NativeCallHandler
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.app.views.webView.zbbrowser.RouteType
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.platformdata.models.network.Section

open class WebViewCallback(baseFragment: BaseFragment): NativeCallHandler, KoinComponent {
    /**
     * A weak reference keeps this callback from holding the fragment alive. get() returns null
     * once the fragment has been collected, and each handler treats that as "ignore the call".
     */
    private val baseFragmentRef = WeakReference(baseFragment)

    val loginManager : LoginManager by inject()
    val webLoginResponseHandler : WebLoginResponseHandler by inject()
    private val sectionFeedFragmentFactory : SectionFeedFragmentFactory by inject()
    val webViewUtil: WebViewUtil by inject()
    val activityLauncher : ActivityLauncher by inject()
    val deepLinkUtils: DeepLinkUtils by inject()
    val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase by inject()

    override fun openWebLink(url: String) {
        val fragment = baseFragmentRef.get()
        // The when covers every RouteType. Each branch depends on the fragment, so a null fragment
        // makes all routes no-ops. requireContext throws IllegalStateException if the fragment is
        // not attached, so these branches assume an attached fragment.
        when (inAppNavigationRuleUseCase.checkURLRoute(url)) {
            RouteType.NATIVE,
            RouteType.SHORT_VIDEO -> {
                fragment?.let {
                    it.requireContext().let { context ->
                        val fromSection = it.getString(R.string.screen_name_home)
                        deepLinkUtils.launchDeepLink(context, url, fromSection)
                    }
                }
            }
            // NOT_FOUND takes the same path as SYSTEM_BROWSER and opens the URL in a custom tab.
            RouteType.SYSTEM_BROWSER,
            RouteType.NOT_FOUND -> {
                fragment?.requireContext()?.let {
                    webViewUtil.launchCustomTab(it, url)
                }
            }
            RouteType.IN_APP_BROWSER -> {
                fragment?.requireContext()?.let { context ->
                    activityLauncher.launchZBBrowser(context = context, url = url)
                }
            }
        }
    }

    override fun openArticleDetail(id: String) {
        baseFragmentRef.get()?.run {
            // The bundle holds a one-item list containing only the id. The detail screen therefore
            // gets just that article, with "listing" as its source.
            ArticleDetailsActivity.launch(
                context = requireContext(),
                articleInfoBundle = ArticleInfoBundle(
                    selectedArticleId = id,
                    articleInfoList = listOf(ArticleInfo(id = id)),
                    from = "listing"
                )
            )
        }
    }

    override fun openKeywordListing(
        keywordId: Long,
        keywordName: String,
        keywordFeed: String
    ) {
        baseFragmentRef.get()?.run {
            // The choice depends only on whether the feed string is empty. For example, (5, "x",
            // "") gives KEYWORD and a Keyword(5, "x"). (5, "x", "url") gives KEYWORD_FEED and a
            // Section built from "url" and "x", where the id 5 is not passed on.
            val feedType: FeedType = if (keywordFeed.isNotEmpty()) {
                FeedType.KEYWORD_FEED
            } else {
                FeedType.KEYWORD
            }
            // The feed fragment loads a keyword by its name, so a keyword feed goes as a section
            // whose feed is the feed URL.
            if (feedType == FeedType.KEYWORD_FEED) {
                sectionFeedFragmentFactory.startFragment(
                    findNavController(),
                    Section(feed = keywordFeed, name = keywordName),
                    type = feedType
                )
            } else sectionFeedFragmentFactory.startFragment(
                findNavController(),
                Keyword(
                    id = keywordId,
                    name = keywordName
                ),
                type = feedType
            )
        }
    }

    override fun openSectionFeed(feed: String, name: String) {
        baseFragmentRef.get()?.run {
            // Sections opened from the web always use the DEFAULT feed type.
            sectionFeedFragmentFactory.startFragment(
                    navController = findNavController(),
                    section = Section(
                            feed = feed,
                            name = name
                    ),
                    type = FeedType.DEFAULT
            )
        }
    }

    override fun openArticleListing(
        tagId: String,
        tagName: String
    ) {
        baseFragmentRef.get()?.run {
            // The section is built from tagName alone, which is placed in both feed and name, and
            // is marked with the TAG_NAME feed type.
            sectionFeedFragmentFactory.startFragment(
                navController = findNavController(),
                section = Section(
                    feed = tagName,
                    name = tagName
                ),
                type = FeedType.TAG_NAME
            )
        }
    }

    override fun openLoginView(showSignup: Boolean) {
        baseFragmentRef.get()?.run {
            // activity is null when the fragment is detached, in which case no login flow starts.
            activity?.let {
                // The support-mail details come from three string resources, read through the
                // activity's base context.
                val mailingData = MailingData(
                    recipient = it.baseContext.resources.getString(R.string.cs_email_recipients),
                    subject = it.baseContext.resources.getString(R.string.cs_email_subject),
                    appName = it.baseContext.resources.getString(R.string.comscore_app_name)
                )
                // webLoginResponseHandler is passed as the callback that receives the login
                // result.
                loginManager.handleLoginClick(
                    componentActivity = it,
                    callback = webLoginResponseHandler,
                    showSignup = showSignup,
                    mailingData = mailingData
                )
            }
        }
    }

    override fun openStickerView() {

    }

    override fun openPDFView() {

    }

    override fun openSettings() {

    }

    override fun openSubscribePage() {

    }

}
