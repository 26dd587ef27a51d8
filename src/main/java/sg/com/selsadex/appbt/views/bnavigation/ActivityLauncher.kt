/*
 * Declares the entry points used to open app screens, external apps and intents, each taking a
 * Context (or an Activity) plus the data the target needs. AuthorButtonClickListener obtains an
 * implementation through Koin injection, so callers depend only on this contract. Optional
 * arguments carry their defaults here in the interface, and implementations receive those values
 * when a caller leaves them out.
 */
package sg.com.selsadex.appbt.views.bnavigation

import android.app.Activity
import android.content.Context
import androidx.annotation.IdRes
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.cards.VideoData

interface ActivityLauncher {
    fun launchCategoryActivity(
        context: Context,
        keyword: Keyword
    )

    fun launchCategoryActivity(
        context: Context,
        sectionCode: String
    )

    /**
     * Takes an Activity rather than a plain Context, and requestCode falls back to 0 when the
     * caller gives none.
     */
    fun launchInAppPurchaseProductList(
        activity: Activity,
        requestCode: Int = 0
    )

    fun launchWebActivity(
        context: Context,
        url: String
    )

    fun launchBrowser(
        context: Context,
        url: String
    )

    fun launchCustomTab(
        context: Context,
        url: String
    )

    /**
     * title is nullable but, unlike in launchWebViewActivity, has no default, so every caller must
     * pass it explicitly, even as null.
     */
    fun launchSeamlessLoginWebViewActivity(
        context: Context,
        url: String,
        cookieString: String,
        title: String?
    )

    /**
     * title and analyticInfo both fall back to null when omitted.
     */
    fun launchWebViewActivity(
        context: Context,
        url: String,
        title: String? = null,
        analyticInfo: String? = null
    )

    fun launchBrightCoveActivity(
        context: Context,
        videoId: String
    )

    /**
     * Requires a mutable ArrayList of VideoData rather than a read-only List, passed together with
     * a separate videoId string.
     */
    fun launchPortraitVideoActivity(
        context: Context,
        videoList: ArrayList<VideoData>,
        videoId: String
    )

    fun launchYoutubeIntent(
        context: Context,
        youtubeUrl: String,
        youtubeId: String
    )

    /**
     * selectedId travels together with the whole articleInfoList, and from may be omitted.
     */
    fun launchArticleDetail(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String = ""
    )

    /**
     * Takes exactly the same parameters and defaults as launchArticleDetail.
     */
    fun launchArticleDetailInNewTask(
        context: Context,
        selectedId: String,
        articleInfoList: List<ArticleInfo>,
        from: String = ""
    )

    /**
     * launchInBrowser falls back to false when not given.
     */
    fun launchMainActivity(
        context: Context,
        articleUrl: String,
        from: String = "",
        launchInBrowser: Boolean = false
    )

    /**
     * articleUrl may be omitted, and position falls back to 0.
     */
    fun launchImageGallery(
        context: Context,
        images: List<GalleryMedia>,
        articleUrl: String = "",
        position: Int = 0
    )

    /**
     * Only emailAddress is required, while subject, body, cc and bcc are optional, so
     * AuthorButtonClickListener passes just the author's address.
     */
    fun launchEmailIntent(
        context: Context,
        emailAddress: String,
        subject: String = "",
        body: String = "",
        cc: String = "",
        bcc: String = ""
    )

    fun launchLoginActivity(
        context: Context,
        from: String = ""
    )

    fun launchFeedbackActivity(
        context: Context,
        url: String
    )

    fun launchDownloadedPdfActivity(
        context: Context,
        analyticInfo: String? = null
    )

    fun launchFAQ(context: Context, analyticInfo: String? = null)

    fun launchPrivacyPolicy(context: Context)

    fun launchReadingSettingsActivity(context: Context)

    fun launchTextToSpeechSettingsActivity(context: Context)

    fun launchEpaperSettingsActivity(context: Context)

    fun launchTnc(context: Context)

    fun launchNewsletter(context: Context)

    fun launchConnectedDevicesActivity(context: Context)

    fun launchNavControllerActivity(context: Context, @IdRes fragmentId: Int)

    fun launchAboutAppActivity(context: Context)

    fun launchAuthorCategoryActivity(
        context: Context,
        authorId: Long,
        authorName: String,
    )

    fun launchBookmarkCategoryActivity(
        context: Context
    )

    fun launchPDFUrlActivity(
        context: Context,
        url: String
    )

    fun restartApp(
        context: Context
    )

    /**
     * keyword is nullable and defaults to null, so callers may leave it out entirely.
     */
    fun launchSearchActivity(
        context: Context,
        keyword: SearchKeyword? = null
    )

    fun launchStocksActivity(
        context: Context,
        url: String
    )

    /**
     * AuthorButtonClickListener passes the handle with any single leading @ already removed.
     */
    fun launchTwitterIntent(context: Context, twitterHandler: String)
}
