/*
 * Declares the navigation calls that screens and listeners use to open other screens, external
 * apps and browsers; the author click listener, for one, gets its implementation by injection.
 * Almost every method takes a Context and returns nothing. intentForPodcast instead returns an
 * Intent for the caller to start, and launchInAppPurchaseProductList takes an Activity with a
 * request code. Defaults declared here hold for every implementation, since Kotlin overrides
 * cannot redeclare default values.
 */
package sg.com.selsadex.app.views.bnavigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.webView.zbbrowser.ZBBrowserUIConfig
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.cards.VideoData
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

interface ActivityLauncher {
    /**
     * Overloaded with the next line by argument type, a raw section code or a Keyword. Kotlin
     * picks the overload at compile time from the argument's declared type.
     */
    fun launchCategoryActivity(context: Context, sectionCode: String)
    fun launchCategoryActivity(context: Context, keyword: Keyword)
    fun launchBookmarkCategoryActivity(context: Context)

    fun launchArticleDetail(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String = ""
    )

    fun launchArticleDetailInNewTask(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String = ""
    )

    /**
     * keyword defaults to null, so implementations must accept a call made with only a Context.
     */
    fun launchSearchActivity(context: Context, keyword: SearchKeyword? = null)

    fun launchShortVideoActivity(
        context: Context,
        selectedArticleId: String,
        pinIds: String
    )

    /**
     * Takes an ArrayList rather than a List, so a caller holding a read-only List must copy it
     * into an ArrayList first.
     */
    fun launchPortraitVideoActivity(context: Context, videoList: ArrayList<VideoData>, videoId: String)

    fun launchLoginActivity(context: Context, from: String = "")
    fun launchEpaperSettingsActivity(context: Context)
    fun launchDownloadedPdfActivity(context: Context, analyticInfo: String? = null)
    /**
     * title and analyticInfo both default to null, so implementations must handle either being
     * absent.
     */
    fun launchWebViewActivity(context: Context, url: String, title: String? = null, analyticInfo: String? = null)
    fun launchConnectedDevicesActivity(context: Context)
    fun launchFeedbackActivity(context: Context, url: String)
    fun launchTnc(context: Context)

    fun launchMainActivity(
        context: Context,
        articleUrl: String,
        from: String = "",
        launchInBrowser: Boolean = false
    )

    /** The intent that opens the screen holding the podcast player, for the caller to start. */
    fun intentForPodcast(autoplay: Boolean): Intent

    fun launchPDFUrlActivity(context: Context, url: String)
    fun launchAuthorCategoryActivity(context: Context, author: Author, taggingFrom: String = "")
    fun restartApp(context: Context)
    fun launchPrivacyPolicy(context: Context)
    fun launchClearCacheActivity(context: Context)
    fun launchRegionalSettingsActivity(context: Context)
    /**
     * The default ZBBrowserUIConfig() is evaluated anew on each call that omits configUI, so calls
     * do not share one instance.
     */
    fun launchZBBrowser(
        context: Context,
        url: String,
        configUI: ZBBrowserUIConfig = ZBBrowserUIConfig(),
        clickRefFrom: String = ""
    )

    fun launchDeveloperActivity(context: Context)
    fun launchSeamlessLoginWebViewActivity(context: Context, url: String, cookieString: String, title: String?)
    fun launchWebActivity(context: Context, url: String)
    fun launchBrowser(context: Context, url: String)
    fun launchInAppPurchaseProductList(activity: Activity, requestCode: Int = 0)
    fun launchImageGallery(
        context: Context,
        images: List<GalleryMedia>,
        articleUrl: String = "",
        position: Int = 0
    )

    fun launchBrightCoveActivity(context: Context, videoId: String, playbackPosition: Long = 0L)
    fun launchNewsletter(context: Context)
    fun launchTextToSpeechSettingsActivity(context: Context)
    fun launchFAQ(context: Context, analyticInfo: String? = null)
    fun launchStocksActivity(context: Context, url: String)
    /**
     * The author listener strips one leading "@" before passing twitterHandler here.
     */
    fun launchTwitterIntent(context: Context, twitterHandler: String)
    /**
     * Only emailAddress is required. Subject, body, cc and bcc default to empty strings, which is
     * why the author listener passes just the address.
     */
    fun launchEmailIntent(
        context: Context,
        emailAddress: String,
        subject: String = "",
        body: String = "",
        cc: String = "",
        bcc: String = ""
    )
    fun launchCustomTab(context: Context, url: String)
    fun launchReadingSettingsActivity(context: Context)
}
