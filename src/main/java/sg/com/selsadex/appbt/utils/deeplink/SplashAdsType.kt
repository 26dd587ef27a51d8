/*
 * Recognises ad preview links that carry dfp_preview, test_adid and test_plid. On a match it
 * copies them into the shared DeepLinkParam fields and, for a non-root path, opens the article in
 * a new task. On a miss it clears those fields. Any exception is recorded in Crashlytics and the
 * method returns false.
 */
package sg.com.selsadex.appbt.utils.deeplink

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics

import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

class SplashAdsType(
    val activityLauncher: ActivityLauncher
) : AdsType {

    override fun launchDeepLink(context: Context, url: String, from: String): Boolean {
        try {
            return if (checkDeepLink(url)) {
                val uri = Uri.parse(url)
                uri?.run {
                    DeepLinkParam.dfpPreview = getQueryParameter("dfp_preview")
                    DeepLinkParam.testAdid = getQueryParameter("test_adid")
                    DeepLinkParam.testPlid = getQueryParameter("test_plid")

                    if (path.isNullOrBlank().not() && path != "/") {
                        // The article id is the NO_WRAP Base64 encoding of the URL without its
                        // parameters, so it has no line breaks, and the same id fills both the
                        // launch argument and the ArticleInfo.
                        val articleId =
                            Utils.getUrlWithoutParameters(url).toByteArray().let {
                                Base64.encodeToString(it, Base64.NO_WRAP)
                            }
                        activityLauncher.launchArticleDetailInNewTask(
                            context,
                            articleId,
                            listOf(
                                ArticleInfo(
                                    id = articleId,
                                    url = url
                                )
                            )
                        )
                    }
                }
                true
            } else {
                // This reset keeps preview values from an earlier link from staying visible to
                // later readers of DeepLinkParam.
                DeepLinkParam.dfpPreview = null
                DeepLinkParam.testAdid = null
                DeepLinkParam.testPlid = null
                false
            }
        }catch (ex: Exception) {
            // Any exception records the URL and the exception in Crashlytics, then falls through
            // to return false.
            FirebaseCrashlytics.getInstance().setCustomKey("url_key", url)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return false
    }

    /**
     * All three parameters are required: "?dfp_preview=1&test_adid=2" lacks test_plid, so the
     * result is false.
     */
    override fun checkDeepLink(url: String): Boolean = UrlQuerySanitizer(url).run {
        hasParameter("dfp_preview") &&
                hasParameter("test_adid") &&
                hasParameter("test_plid")
    }
}
