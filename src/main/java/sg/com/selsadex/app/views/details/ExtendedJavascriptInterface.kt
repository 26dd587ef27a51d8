/*
 * Adds two JavaScript-callable methods to an article WebView on top of the ad bridge inherited
 * from AdsJavascriptInterface. One opens the image gallery for the article's images and the other
 * passes a URL to DeepLinkUtils. Both act on the hosting activity through helpers injected by
 * Koin.
 */
package sg.com.selsadex.app.views.details

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.webviewads.AdsJavascriptInterface
import sg.com.selsadex.webviewads.NativeAdsCallback

class ExtendedJavascriptInterface(
    private val activity: FragmentActivity,
    adsOverlayLayout: LinearLayout,
    webView: WebView,
    nativeAdsCallback: NativeAdsCallback,
    private val articleUrl: String = "",
    private val articleImageList: List<ArticleImage>,
) : AdsJavascriptInterface(activity, adsOverlayLayout, webView, nativeAdsCallback), KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()
    private val deepLinkUtils: DeepLinkUtils by inject()

    @JavascriptInterface
    fun launchImageGallery(selectedUrl: String) {
        // indexOfFirst gives -1 when no image url equals selectedUrl, and that -1 reaches the
        // launcher unchanged; with duplicate urls the first match wins.
        val selectedIndex = articleImageList.indexOfFirst { it.url == selectedUrl }
        activityLauncher.launchImageGallery(activity, articleImageList, articleUrl, selectedIndex)
    }

    @JavascriptInterface
    fun launchUrl(url: String) {
        deepLinkUtils.launchDeepLink(activity, url)
    }
}
