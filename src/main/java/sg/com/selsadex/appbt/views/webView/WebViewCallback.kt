/*
 * Handles native actions requested from web content on behalf of a host fragment. Links open in a
 * custom tab, and tag links open a section feed through the fragment's navigation controller.
 * Article ids launch the article details screen, and login requests go to the login manager with
 * support mailing data. Dependencies come from Koin and are resolved lazily on first use.
 */
package sg.com.selsadex.appbt.views.webView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedFragmentFactory
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.appbt.views.login.WebLoginResponseHandler
import sg.com.selsadex.appbt.views.webView.usecase.NativeCallHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.platformdata.models.network.Section

@StabilityInferred(parameters = 0)
open class WebViewCallback constructor(private val baseFragment: BaseFragment) :
    NativeCallHandler, KoinComponent {

    /**
     * Koin's `by inject()` is lazy, so a missing definition fails on first access, not when this
     * object is built.
     */
    val loginManager: LoginManager by inject()
    val webLoginResponseHandler: WebLoginResponseHandler by inject()
    private val sectionFeedFragmentFactory: SectionFeedFragmentFactory by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    val webViewUtil: WebViewUtil by inject()

    override fun openStickerView() {}

    override fun openSubscribePage() {}

    override fun openSettings() {}

    override fun openWebLink(url: String) {
        // `requireContext` throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        val context = baseFragment.requireContext()
        webViewUtil.launchCustomTab(context, url)
    }

    override fun openPDFView() {
    }

    /**
     * The section uses tagName as both its name and its code, with the TAG_NAME feed type.
     */
    override fun openArticleListing(tagId: String, tagName: String) {
        // `findNavController` needs the fragment to sit inside a navigation host, or it throws.
        sectionFeedFragmentFactory.startFragment(
            baseFragment.findNavController(), Section(name = tagName, code = tagName),
            FeedType.TAG_NAME
        )
    }

    override fun openLoginView(showSignup: Boolean) {
        // If the fragment has no activity, the login request is dropped without any feedback.
        baseFragment.activity?.let { activity ->
            val enableQuotaExceededScreen =
                remoteConfigProvider.getBooleanValue("enable_quota_exceeded_screen")
            // Recipient, subject and app name are read from string resources and handed to the
            // login flow with the signup flag.
            val mailingData = MailingData(
                recipient = activity.baseContext.resources.getString(R.string.cs_email_recipients),
                subject = activity.baseContext.resources.getString(R.string.cs_email_subject),
                appName = activity.baseContext.resources.getString(R.string.comscore_app_name)
            )
            loginManager.handleLoginClick(
                activity,
                webLoginResponseHandler,
                showSignup,
                mailingData
            )
        }
    }

    /**
     * The bundle holds the id, a one-item list containing an `ArticleInfo` with the same id, and
     * the literal source string `"listing"`.
     */
    override fun openArticleDetail(id: String) {
        val context = baseFragment.requireContext()
        ArticleDetailsActivity.launch(
            context,
            ArticleInfoBundle(id, listOf(ArticleInfo(id)), "listing")
        )
    }
}
