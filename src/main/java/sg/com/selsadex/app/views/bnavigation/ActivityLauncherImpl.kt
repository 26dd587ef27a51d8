/*
 * Turns the app's navigation requests into screen launches. Most overrides of ActivityLauncher
 * pass their arguments straight to a destination activity's static launch helper. The rest either
 * hand off to an injected helper (custom tabs, login, portrait video, article list trimming) or
 * build a platform Intent themselves. Dependencies are pulled lazily from Koin through inject(),
 * so each one is resolved only when the first method that uses it runs. The intent-building
 * methods for browser, feedback, email and Twitter catch ActivityNotFoundException and show a
 * short toast instead of letting the launch crash. The class keeps no mutable state of its own
 * between calls.
 */
package sg.com.selsadex.app.views.bnavigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import sg.com.selsadex.app.R as AppResources
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.getEmails
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.account.clearcache.ClearCacheActivity
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.ConnectedDevicesActivity
import sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.regional.RegionalSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsActivity
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfActivity
import sg.com.selsadex.app.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.app.views.brightcove.portraitVideo.StartPortraitVideoActivityUseCase
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.seamlesslogin.SeamlessLoginWebViewActivity
import sg.com.selsadex.app.views.developer.DeveloperActivity
import sg.com.selsadex.appbt.views.gallery.GalleryActivity
import sg.com.selsadex.app.views.login.WebLoginResponseHandler
import sg.com.selsadex.appbt.views.login.web.WebActivity
import sg.com.selsadex.app.views.search.SearchActivity2
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import sg.com.selsadex.app.views.webView.WebViewActivity
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserActivity
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserUIConfig
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.usecase.articles.ArticleInfoLimitUseCase

/**
 * Implements KoinComponent so the property delegates and the get<Context>() call can resolve
 * instances from the Koin graph without a constructor.
 */
class ActivityLauncherImpl : ActivityLauncher, KoinComponent {
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    /**
     * Used, together with webLoginResponseHandler, only by launchLoginActivity, which passes the
     * handler to handleLoginClick as its callback.
     */
    private val loginManager: LoginManager by inject()
    private val webLoginResponseHandler: WebLoginResponseHandler by inject()
    /**
     * Every custom-tab launch in this class goes through this helper with false as the third
     * argument, including the newsletter, privacy policy and terms pages.
     */
    private val webViewUtil: WebViewUtil by inject()
    /**
     * Only launchArticleDetail uses this to trim the list; the new-task variant passes the
     * caller's list through unchanged.
     */
    private val articleInfoLimitUseCase: ArticleInfoLimitUseCase by inject()
    private val startPortraitVideoActivityUseCase: StartPortraitVideoActivityUseCase by inject()

    /**
     * Only the section code is known here, so it is wrapped in a Section built from that code
     * alone, with the other fields left at their defaults.
     */
    override fun launchCategoryActivity(context: Context, sectionCode: String) {
        CategoryActivity.startActivity(
            context = context, section = Section(code = sectionCode)
        )
    }

    override fun launchCategoryActivity(context: Context, keyword: Keyword) {
        CategoryActivity.startActivity(
            context = context, keyword = keyword
        )
    }

    override fun launchArticleDetail(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String
    ) {
        // Trims the caller's list relative to selectedId before it is bundled, so the details
        // screen receives the limited list and not necessarily every item passed in.
        val limitedArticleInfoList = articleInfoLimitUseCase.limitArticleInfoList(
            articleInfoList = articleInfoList,
            selectedId = selectedId
        )
        // The bundle keeps the original selectedId even though the list was trimmed, so the
        // details screen still opens on the chosen article.
        val articleInfoBundle = ArticleInfoBundle(
            selectedArticleId = selectedId,
            articleInfoList = limitedArticleInfoList,
            from = from
        )
        ArticleDetailsActivity.launch(
            context = context,
            articleInfoBundle = articleInfoBundle
        )
    }

    /**
     * Unlike launchArticleDetail, this does no trimming and builds no ArticleInfoBundle; the raw
     * arguments go to launchInNewTask, which does its own packaging.
     */
    override fun launchArticleDetailInNewTask(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String
    ) {
        ArticleDetailsActivity.launchInNewTask(
            context = context,
            selectedId = selectedId,
            articleInfoList = articleInfoList,
            from = from
        )
    }

    override fun launchAuthorCategoryActivity(context: Context, author: Author, taggingFrom: String) {
        // The author alias is used twice: once as the lookup key and again as the tagging name,
        // while taggingFrom records where the tap came from.
        CategoryActivity.startActivityByAuthorAlias(
            context = context,
            authorAlias = author.alias,
            taggingName = author.alias,
            taggingFrom = taggingFrom
        )
    }

    override fun launchBookmarkCategoryActivity(context: Context) {
        // Calls the overload that takes only a context, with no section, keyword or author.
        CategoryActivity.startActivity(context)
    }

    override fun launchBrightCoveActivity(
        context: Context,
        videoId: String,
        playbackPosition: Long
    ) {
        BrightCovePlayerActivity.startActivity(
            context,
            videoId,
            playbackPosition
        )
    }

    /**
     * Uses an implicit ACTION_VIEW intent, so the system chooses the handling app; Uri.parse does
     * not validate the string, and a failure shows up only as the caught exception.
     */
    override fun launchBrowser(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(AppResources.string.browser_no_apps_available),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    override fun launchClearCacheActivity(context: Context) {
        ClearCacheActivity.launch(context)
    }

    override fun launchConnectedDevicesActivity(context: Context) {
        ConnectedDevicesActivity.launch(context)
    }

    /**
     * Opens the given URL through the shared custom-tab helper, using the same false flag as the
     * other custom-tab launches.
     */
    override fun launchCustomTab(context: Context, url: String) {
        webViewUtil.launchCustomTab(context, url, false)
    }

    override fun launchDeveloperActivity(context: Context) {
        DeveloperActivity.launch(context)
    }

    override fun launchDownloadedPdfActivity(context: Context, analyticInfo: String?) {
        DownloadedPdfActivity.launch(context, analyticInfo)
    }

    override fun launchEmailIntent(
        context: Context,
        emailAddress: String,
        subject: String,
        body: String,
        cc: String,
        bcc: String
    ) {
        // ACTION_SENDTO with a bare mailto: URI limits resolution to mail apps, while recipients
        // travel as extras rather than in the URI itself.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)

            // Blank address, cc or bcc strings are skipped, so those extras are left out of the
            // intent; non-blank ones are converted with getEmails before they are attached.
            if (emailAddress.isNotBlank()) {
                putExtra(Intent.EXTRA_EMAIL, emailAddress.getEmails())
            }
            if (cc.isNotBlank()) {
                putExtra(Intent.EXTRA_CC, cc.getEmails())
            }
            if (bcc.isNotBlank()) {
                putExtra(Intent.EXTRA_BCC, bcc.getEmails())
            }
            // Sets FLAG_ACTIVITY_CLEAR_TOP on the mail intent before it is started.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // If no installed app handles mailto:, startActivity throws and a short toast explains
        // that no email app is available.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(AppResources.string.email_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchEpaperSettingsActivity(context: Context) {
        EpaperSettingsActivity.launch(context)
    }

    override fun launchFAQ(context: Context, analyticInfo: String?) {
        // The FAQ opens at a fixed address inside the app's own WebViewActivity, titled from a
        // string resource, with analyticInfo passed through as given, which may be null.
        WebViewActivity.launch(
            context = context, url = "https://subscribe.publisher.example/frequently-asked-questions/", title = context.getString(
                AppResources.string.faqs_and_help
            ), analyticInfo = analyticInfo
        )
    }

    override fun launchFeedbackActivity(context: Context, url: String) {
        // Starts an ACTION_VIEW for the given URL and shows a toast when nothing can handle it.
        try {
            // Builds the same kind of view intent as launchBrowser, setting action and data in an
            // apply block instead of through the constructor.
            context.startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            })
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(AppResources.string.browser_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchImageGallery(
        context: Context, images: List<GalleryMedia>, articleUrl: String, position: Int
    ) {
        // GalleryActivity expects an ArrayList of the appbt model, so each item is converted with
        // forGallery and the mapped list is copied into a new ArrayList.
        GalleryActivity.launch(
            context = context, images = ArrayList(images.map { it.forGallery() }), articleUrl = articleUrl, position = position
        )
    }

    /** The gallery screen shows the appbt family's media: images and videos carry over field by field. */
    private fun GalleryMedia.forGallery(): sg.com.selsadex.appbt.model.GalleryMedia = when (this) {
        is ArticleImage -> sg.com.selsadex.appbt.model.ArticleImage(
            caption, copyright, credit, filename, id, large, medium, name, source, thumbnail, url, rotator
        )
        is ArticleVideo -> sg.com.selsadex.appbt.model.ArticleVideo(
            caption, copyright, credit, description, id, poster, provider, thumbnail, title, type, url
        )
        else -> sg.com.selsadex.appbt.model.GalleryMedia()
    }

    /**
     * Takes an Activity rather than a Context and passes requestCode to ProductListActivity.launch
     * unchanged.
     */
    override fun launchInAppPurchaseProductList(activity: Activity, requestCode: Int) {
        ProductListActivity.launch(activity, requestCode)
    }

    /**
     * When the context is not a ComponentActivity, for example an application context, the safe
     * cast yields null and nothing is launched or reported; the from argument is not used.
     */
    override fun launchLoginActivity(context: Context, from: String) {
        (context as? ComponentActivity)?.let { activity ->
            val mailingData = MailingData(
                recipient = activity.baseContext.resources.getString(AppResources.string.cs_email_recipients),
                subject = activity.baseContext.resources.getString(AppResources.string.cs_email_subject),
                appName = activity.baseContext.resources.getString(AppResources.string.comscore_app_name),
            )
            // The mailing data is read from the activity's baseContext resources and handed to the
            // login flow alongside the response handler.
            loginManager.handleLoginClick(
                componentActivity = activity,
                callback = webLoginResponseHandler,
                mailingData = mailingData
            )
        }
    }

    override fun launchMainActivity(
        context: Context, articleUrl: String, from: String, launchInBrowser: Boolean
    ) {
        // Forwards the article URL, origin tag and browser flag to MainActivity unchanged.
        MainActivity.launch(
            context,
            articleUrl,
            from,
            launchInBrowser
        )
    }

    /**
     * MainActivity holds the podcast player (its notification opens the same screen). No screen
     * reads an autoplay extra, so the flag is not carried.
     */
    override fun intentForPodcast(autoplay: Boolean): Intent = Intent(get<Context>(), MainActivity::class.java)

    override fun launchNewsletter(context: Context) {
        // Opens the newsletter signup page at a fixed address through the custom-tab helper, like
        // the privacy policy and terms pages.
        webViewUtil.launchCustomTab(
            context,
            "https://subscribe.publisher.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=publisher-publication&utm_source=app-zb&utm_content=",
            false
        )
    }

    override fun launchPDFUrlActivity(context: Context, url: String) {
        // A PDF URL gets no special handling here; it goes through launchCustomTab and so opens
        // like any other custom tab.
        launchCustomTab(context, url)
    }

    override fun launchPortraitVideoActivity(
        context: Context,
        videoList: ArrayList<VideoData>,
        videoId: String
    ) {
        // Delegates to the injected use case, which receives the full video list together with the
        // id of the video to start on.
        startPortraitVideoActivityUseCase.start(
            context = context,
            videoList = videoList,
            videoId = videoId
        )
    }

    override fun launchPrivacyPolicy(context: Context) {
        // Opens the privacy policy at a fixed address in a custom tab.
        webViewUtil.launchCustomTab(context, "https://publisher.example/legal/publisher_privacy?platform=mobile", false)
    }

    override fun launchReadingSettingsActivity(context: Context) {
        ReadingSettingsActivity.launch(context)
    }

    override fun launchRegionalSettingsActivity(context: Context) {
        RegionalSettingsActivity.launch(context)
    }

    override fun launchSeamlessLoginWebViewActivity(
        context: Context, url: String, cookieString: String, title: String?
    ) {
        // The cookie string is forwarded untouched so the seamless-login web view can use it with
        // the given URL; title may be null.
        SeamlessLoginWebViewActivity.launch(
            context = context, url = url, cookieString = cookieString, title = title
        )
    }

    override fun launchSearchActivity(context: Context, keyword: SearchKeyword?) {
        // A null keyword is passed through as is, leaving SearchActivity2 to decide what to show
        // without one.
        SearchActivity2.startActivity(context, keyword)
    }

    override fun launchShortVideoActivity(
        context: Context, selectedArticleId: String, pinIds: String
    ) {
        // pinIds is passed as a single string, so any splitting into separate ids happens inside
        // ShortVideoPlayerActivity.
        ShortVideoPlayerActivity.launch(
            context,
            selectedArticleId,
            pinIds
        )
    }

    override fun launchStocksActivity(context: Context, url: String) {
        // Intentionally left empty.
    }

    override fun launchTextToSpeechSettingsActivity(context: Context) {
        // Opens the text-to-speech settings screen through its own launch helper.
        TextToSpeechSettingsActivity.launch(context)
    }

    override fun launchTnc(context: Context) {
        // Opens the terms and conditions at a fixed address in a custom tab.
        webViewUtil.launchCustomTab(context, "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile", false)
    }

    override fun launchTwitterIntent(context: Context, twitterHandler: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://twitter.com/$twitterHandler")
            }
            // Wrapping the intent in a chooser makes the system show an app picker, titled from a
            // string resource, instead of going straight to a default handler.
            context.startActivity(
                Intent.createChooser(
                    intent, context.resources.getString(AppResources.string.twitter_chooser_title)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(AppResources.string.twitter_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchWebActivity(context: Context, url: String) {
        // Forwards the URL to WebActivity from the appbt package, which is a different screen from
        // WebViewActivity used elsewhere in this class.
        WebActivity.launch(context, url)
    }

    override fun launchWebViewActivity(
        context: Context,
        url: String,
        title: String?,
        analyticInfo: String?
    ) {
        // Unlike launchFAQ, both title and URL come from the caller, and any of the nullable
        // values may be null.
        WebViewActivity.launch(
            context = context,
            url = url,
            title = title,
            analyticInfo = analyticInfo
        )
    }

    override fun launchZBBrowser(
        context: Context, url: String, configUI: ZBBrowserUIConfig, clickRefFrom: String
    ) {
        // The UI config and clickRefFrom are forwarded unchanged for ZBBrowserActivity to apply.
        ZBBrowserActivity.launch(
            context, url, configUI, clickRefFrom
        )
    }

    override fun restartApp(context: Context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so the
        // flags are added through a safe call on the result.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName).apply {
            this?.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        // Starts whatever intent the package manager returned, with both clear flags set on it.
        context.startActivity(intent)
    }
}
