/*
 * Turns navigation requests from the rest of the app into screen launches, implementing
 * ActivityLauncher so that callers pass only a Context and a few values. Most methods forward
 * straight to a static launch or startActivity helper on the target screen, sometimes first
 * converting a model into the type that screen takes. External links go out as implicit
 * ACTION_VIEW or ACTION_SENDTO intents. A catch of ActivityNotFoundException shows a short toast
 * instead of letting the launch crash. Fixed publisher pages open in custom tabs through
 * WebViewUtil. The Koin-injected dependencies are shared by every call on the instance, and there
 * is no other mutable state.
 */
package sg.com.selsadex.appbt.views.bnavigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.annotation.IdRes

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.domains.getEmails
import sg.com.selsadex.appbt.inapppurchase.productslist.view.ProductListActivity
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.AboutAppActivity
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.ConnectedDevicesActivity
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsActivity
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsActivity
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsActivity
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfActivity
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.appbt.views.bnavigation.navcontroller.NavControllerActivity
import sg.com.selsadex.appbt.views.brightcove.BrightCovePlayerActivity
import sg.com.selsadex.appbt.views.brightcove.portraitVideo.ScrollablePortraitVideoActivity
import sg.com.selsadex.app.views.category.CategoryActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.app.views.details.seamlesslogin.SeamlessLoginWebViewActivity
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle
import sg.com.selsadex.appbt.views.gallery.GalleryActivity
import sg.com.selsadex.appbt.views.login.WebLoginResponseHandler
import sg.com.selsadex.appbt.views.login.web.WebActivity
import sg.com.selsadex.app.views.search.SearchActivity
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivity
import sg.com.selsadex.app.views.webView.WebViewActivity
import sg.com.selsadex.app.views.youtube.YoutubePlayerActivity
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.network.Section

/**
 * Implementing KoinComponent lets the by inject() delegates below resolve from the app's Koin
 * container; each dependency is looked up lazily on first access, not when the launcher is
 * constructed.
 */
class ActivityLauncherImpl : ActivityLauncher, KoinComponent {

    /**
     * Read only by launchYoutubeIntent, to choose between the in-app player and an external watch
     * intent.
     */
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    /**
     * loginManager and webLoginResponseHandler are used only by launchLoginActivity, where the
     * handler is passed as the login callback.
     */
    private val loginManager: LoginManager by inject()

    private val webLoginResponseHandler: WebLoginResponseHandler by inject()

    /**
     * Opens custom tabs for the terms, privacy and newsletter pages and for launchCustomTab; every
     * call in this class passes false as the third argument.
     */
    private val webViewUtil: WebViewUtil by inject()

    /**
     * Like the other external launches here, shows a toast when nothing can view the link.
     */
    override fun launchFeedbackActivity(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Uri.parse does not validate, so the url reaches the system exactly as given.
        intent.data = Uri.parse(url)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.resources.getString(R.string.browser_no_apps_available), Toast.LENGTH_SHORT).show()
        }
    }

    override fun launchFAQ(context: Context, analyticInfo: String?) {
        // Opens the FAQ inside the app's own WebViewActivity rather than a custom tab. It takes
        // the title from a string resource and forwards analyticInfo, which may be null.
        WebViewActivity.launch(
            context = context,
            title = context.getString(R.string.faqs_and_help),
            url = "https://subscribe.publisher.example/frequently-asked-questions/",
            analyticInfo = analyticInfo
        )
    }

    override fun launchTnc(context: Context) {
        webViewUtil.launchCustomTab(
            context,
            "https://publisher.example/terms-and-conditions/app-for-non-ios?platform=mobile",
            false
        )
    }

    override fun launchPrivacyPolicy(context: Context) {
        webViewUtil.launchCustomTab(context, "https://publisher.example/legal/publisher_privacy?platform=mobile", false)
    }

    override fun launchYoutubeIntent(context: Context, youtubeUrl: String, youtubeId: String) {
        // A true flag opens YoutubePlayerActivity with both the url and the id. A false flag
        // builds the external intent below.
        if (remoteConfigProvider.getBooleanValue("feature_youtube_webview_screen")) {
            YoutubePlayerActivity.startActivity(context, youtubeUrl, youtubeId)
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The value passed as youtubeId fills the `v` query parameter of the watch link.
            // youtubeUrl is only used by the in-app player branch above.
            intent.data = Uri.parse("https://www.youtube.com/watch?autoplay=1&v=%s".format(youtubeId))
            // This extra is attached only on the external branch; the in-app player call never
            // receives it.
            intent.putExtra("force_fullscreen", true)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.youtube_no_apps_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun launchTwitterIntent(context: Context, twitterHandler: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://twitter.com/$twitterHandler")
            }
            // Wrapping the intent in a chooser makes the system show a picker titled by
            // twitter_chooser_title. The handle is interpolated into the path without escaping, so
            // a handle of news becomes the profile path /news.
            context.startActivity(
                Intent.createChooser(
                    intent,
                    context.resources.getString(R.string.twitter_chooser_title)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.twitter_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchEmailIntent(
        context: Context,
        emailAddress: String,
        subject: String,
        body: String,
        cc: String,
        bcc: String
    ) {
        // SENDTO with a bare mailto: Uri matches only apps that handle email. Recipients travel in
        // extras, not in the Uri.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // A blank address, cc or bcc string leaves that extra out entirely, so cc = " " sends
            // no CC field. Non-blank strings go through getEmails before being attached.
            if (emailAddress.isNotBlank()) {
                putExtra(Intent.EXTRA_EMAIL, emailAddress.getEmails())
            }
            if (cc.isNotBlank()) {
                putExtra(Intent.EXTRA_CC, cc.getEmails())
            }
            if (bcc.isNotBlank()) {
                putExtra(Intent.EXTRA_BCC, bcc.getEmails())
            }
            // CLEAR_TOP is set before the launch. If no app accepts SENDTO, the email-specific
            // toast is shown instead.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.email_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchAboutAppActivity(context: Context) {
        AboutAppActivity.launch(context)
    }

    override fun launchConnectedDevicesActivity(context: Context) {
        ConnectedDevicesActivity.launch(context)
    }

    override fun launchTextToSpeechSettingsActivity(context: Context) {
        TextToSpeechSettingsActivity.launch(context)
    }

    override fun launchReadingSettingsActivity(context: Context) {
        ReadingSettingsActivity.launch(context)
    }

    override fun launchEpaperSettingsActivity(context: Context) {
        EpaperSettingsActivity.launch(context)
    }

    override fun launchCustomTab(context: Context, url: String) {
        webViewUtil.launchCustomTab(context, url, false)
    }

    override fun launchMainActivity(
        context: Context,
        articleUrl: String,
        from: String,
        launchInBrowser: Boolean
    ) {
        MainActivity.launch(
            context = context,
            articleUrl = articleUrl,
            from = from,
            launchInBrowser = launchInBrowser
        )
    }

    override fun launchNewsletter(context: Context) {
        webViewUtil.launchCustomTab(
            context,
            "https://subscribe.publisher.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=publisher-publication&utm_source=app-zb&utm_content=",
            false
        )
    }

    override fun launchWebActivity(context: Context, url: String) {
        WebActivity.launch(context, url)
    }

    override fun launchWebViewActivity(context: Context, url: String, title: String?, analyticInfo: String?) {
        WebViewActivity.launch(context, url, title, analyticInfo)
    }

    override fun launchBrowser(context: Context, url: String) {
        try {
            // Follows the same pattern as launchFeedbackActivity, but builds the intent with the
            // two-argument constructor and reads the toast text through getString.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getString(R.string.browser_no_apps_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun launchInAppPurchaseProductList(activity: Activity, requestCode: Int) {
        // requestCode is forwarded unchanged together with the Activity.
        ProductListActivity.launch(activity, requestCode)
    }

    override fun launchDownloadedPdfActivity(context: Context, analyticInfo: String?) {
        DownloadedPdfActivity.launch(context, analyticInfo)
    }

    override fun launchPDFUrlActivity(context: Context, url: String) {
        UrlPdfActivity.launch(context, url)
    }

    override fun launchPortraitVideoActivity(
        context: Context,
        videoList: ArrayList<VideoData>,
        videoId: String
    ) {
        ScrollablePortraitVideoActivity.startActivity(context, videoList, videoId)
    }

    /**
     * The CategoryActivity entry points differ only in their arguments: none for bookmarks, author
     * id and name here, and a Section or a Keyword in the two launchCategoryActivity overloads.
     */
    override fun launchBookmarkCategoryActivity(context: Context) {
        CategoryActivity.startActivity(context)
    }

    override fun launchAuthorCategoryActivity(context: Context, authorId: Long, authorName: String) {
        CategoryActivity.startActivity(context, authorId, authorName)
    }

    override fun launchCategoryActivity(context: Context, sectionCode: String) {
        // Wraps the code in a Section with only code set; its other constructor parameters keep
        // their defaults.
        CategoryActivity.startActivity(context, Section(code = sectionCode))
    }

    override fun launchCategoryActivity(context: Context, keyword: Keyword) {
        // Converts the app-level Keyword into the platform data Keyword of the same name, copying
        // id, name and fromSearchResult positionally.
        CategoryActivity.startActivity(context, sg.com.selsadex.platformdata.models.network.Keyword(keyword.id, keyword.name, keyword.fromSearchResult))
    }

    override fun launchArticleDetail(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String
    ) {
        // Packs the selected id, the list and the source into one ArticleInfoBundle, whereas
        // launchArticleDetailInNewTask passes the same three values separately.
        ArticleDetailsActivity.launch(
            context,
            ArticleInfoBundle(selectedArticleId = selectedId, articleInfoList = articleInfoList, from = from)
        )
    }

    override fun launchArticleDetailInNewTask(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String
    ) {
        ArticleDetailsActivity.launchInNewTask(context, selectedId, articleInfoList, from)
    }

    override fun launchBrightCoveActivity(context: Context, videoId: String) {
        BrightCovePlayerActivity.startActivity(context, videoId)
    }

    override fun launchSeamlessLoginWebViewActivity(
        context: Context,
        url: String,
        cookieString: String,
        title: String?
    ) {
        // cookieString and title are passed through unread; this launcher never inspects them.
        SeamlessLoginWebViewActivity.launch(context, url, cookieString, title)
    }

    override fun launchImageGallery(context: Context, images: List<GalleryMedia>, articleUrl: String, position: Int) {
        // Copies images into a new ArrayList, so the object handed to GalleryActivity is not the
        // caller's List.
        GalleryActivity.launch(context, ArrayList(images), articleUrl, position)
    }

    override fun restartApp(context: Context) {
        // getLaunchIntentForPackage returns a nullable intent, which is why flags are added
        // through a safe call. CLEAR_TOP and CLEAR_TASK are combined with a bitwise or.
        val mStartActivity = context.packageManager.getLaunchIntentForPackage(context.packageName)
        mStartActivity?.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(mStartActivity)
    }

    override fun launchSearchActivity(context: Context, keyword: SearchKeyword?) {
        // A null keyword stays null. Otherwise it is rebuilt as the app-model SearchKeyword from
        // query, isCategoryKeyword and isManualSearch.
        SearchActivity.startActivity(context, keyword?.let { sg.com.selsadex.app.model.SearchKeyword(it.query, isCategoryKeyword = it.isCategoryKeyword, isManualSearch = it.isManualSearch) })
    }

    override fun launchNavControllerActivity(context: Context, @IdRes fragmentId: Int) {
        // fragmentId carries @IdRes, so lint expects a resource id here; it is forwarded
        // unchanged.
        NavControllerActivity.launch(context, fragmentId)
    }

    override fun launchStocksActivity(context: Context, url: String) {
    }

    /**
     * Runs only when context is a ComponentActivity; for any other Context the safe cast yields
     * null and the method does nothing.
     */
    override fun launchLoginActivity(context: Context, from: String) {
        (context as? ComponentActivity)?.let {
            // The recipient, subject and app name in MailingData are read from string resources
            // through the activity's baseContext before the login click is handed to loginManager.
            loginManager.handleLoginClick(
                componentActivity = it,
                callback = webLoginResponseHandler,
                mailingData = MailingData(
                    recipient = it.baseContext.resources.getString(R.string.cs_email_recipients),
                    subject = it.baseContext.resources.getString(R.string.cs_email_subject),
                    appName = it.baseContext.resources.getString(R.string.comscore_app_name)
                )
            )
        }
    }
}
