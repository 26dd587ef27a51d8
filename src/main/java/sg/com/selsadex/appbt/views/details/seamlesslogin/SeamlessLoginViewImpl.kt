/*
 * Shows a web page in a WebView with an auth cookie and a publication-specific user agent, and
 * manages one tagged podcast player fragment beside it. inflate must run first, because it creates
 * the binding and finds the player host view that the other methods use. setFragmentManager must
 * come before the podcast methods, which otherwise do nothing through their null-safe calls. Load
 * results arrive through onStateChange, which swaps between the page and an error panel. Player
 * visibility changes show or hide the fragment and its host view, and hide the app bar when the
 * player is full screen.
 */
package sg.com.selsadex.appbt.views.details.seamlesslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.ActivityWebviewBinding
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.menu.RewardsWebViewJavascriptInterface
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.app.views.details.seamlesslogin.SeamlessLoginWebViewClient
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver
import sg.com.selsadex.platformdata.enums.PublicationConfig

class SeamlessLoginViewImpl : SeamlessLoginView, WebViewStateObserver, KoinComponent {

    /**
     * Nullable, so podcast calls made before setFragmentManager become no-ops rather than crashes.
     */
    var supportFragmentManager: FragmentManager? = null
    private val activityLauncher: ActivityLauncher by inject()
    /**
     * Assigned only in inflate; calling any method that uses it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityWebviewBinding

    override var viewPlayerHostFragmentId = R.id.viewPlayerHostFragment
    /**
     * Null when the layout has no view with viewPlayerHostFragmentId, and then its visibility
     * changes are skipped.
     */
    private var playerHostView: View? = null

    /**
     * One tag is used to find, create and remove the player, so at most one tagged player is
     * looked up or added.
     */
    private val podcastPlayerTag = "PODCAST_PLAYER_FRAGMENT"

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        supportFragmentManager = fragmentManager
    }

    /**
     * Each call replaces the earlier click listener, so only the last func passed runs.
     */
    override fun onBackPressed(func: () -> Unit) {
        viewBinding.toolbarBack.btnBack.setOnClickListener {
            func()
        }
    }

    /**
     * Error stops loading and shows the error panel in place of the page, and Loaded reverses
     * this. Any other state leaves both views unchanged.
     */
    override fun onStateChange(state: WebViewState) {
        when(state) {
            is WebViewState.Error -> {
                viewBinding.run {
                    webView.stopLoading()
                    errorMessage.root.visibility = View.VISIBLE
                    webView.visibility = View.GONE
                }
            }
            is WebViewState.Loaded -> {
                viewBinding.run {
                    errorMessage.root.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * Each branch does nothing unless a fragment with the tag exists and is a
     * PodcastPlayerFragment. In both branches the app bar follows the fragment's full-screen flag.
     */
    override fun changeState(state: PodcastPlayerVisibilityState) {
        if (state is PodcastPlayerVisibilityState.Show) {
            supportFragmentManager?.findFragmentByTag(podcastPlayerTag)?.let { fragment ->
                if (fragment is PodcastPlayerFragment) {
                    supportFragmentManager?.beginTransaction()?.show(fragment)?.commit()
                    playerHostView?.visibility = View.VISIBLE
                    setAppBarVisible(fragment.getIsFullScreen())
                }
            }
        } else if (state is PodcastPlayerVisibilityState.Hide) {
            supportFragmentManager?.findFragmentByTag(podcastPlayerTag)?.let { fragment ->
                if (fragment is PodcastPlayerFragment) {
                    supportFragmentManager?.beginTransaction()?.hide(fragment)?.commit()
                    playerHostView?.visibility = View.GONE
                    setAppBarVisible(fragment.getIsFullScreen())
                }
            }
        }
    }

    override fun createPodcastPlayer() {
        // The lookup stops repeated calls from replacing a player that already exists.
        if (supportFragmentManager?.findFragmentByTag(podcastPlayerTag) == null) {
            supportFragmentManager?.beginTransaction()?.replace(
                com.zb.sph.zaobaosingapore.R.id.playerHostFragment,
                PodcastPlayerFragment.start(false),
                podcastPlayerTag
            )?.commit()
        }
    }

    /**
     * Removing the tagged fragment lets a later createPodcastPlayer build a new one.
     */
    override fun destroyPodcastPlayer() {
        supportFragmentManager?.findFragmentByTag(podcastPlayerTag)?.let { fragment ->
            supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
        }
    }

    override fun inflate(inflate: LayoutInflater, savedInstanceState: Bundle?): View {
        viewBinding = ActivityWebviewBinding.inflate(inflate)
        playerHostView = viewBinding.root.findViewById(viewPlayerHostFragmentId)
        return viewBinding.root
    }

    override fun loadWebView(
        url: String,
        cookieString: String,
        isGamificationMode: Boolean
    ) {
        viewBinding.webView.run {
            // Despite its name, this holds the process-wide CookieManager, not the WebView's
            // settings.
            val webSettings = CookieManager.getInstance()
            webSettings.acceptCookie()
            settings.javaScriptEnabled = true
            val currentUserAgent = settings.userAgentString
            // Only ST appends an app version. For example, agent "X" with suffix "Y" and version
            // "1.2" becomes "X Y app-version-1.2", while other publications get "X Y".
            settings.userAgentString = if (ProductConfig.publicationConfig == PublicationConfig.ST) {
                "$currentUserAgent ${ProductConfig.publicationConfig.seamlessLoginWebViewUserAgent} app-version-${Utils.getAppVersionName()}"
            } else {
                "$currentUserAgent ${ProductConfig.publicationConfig.seamlessLoginWebViewUserAgent}"
            }
            // Page scripts reach this object under the global name Android.
            addJavascriptInterface(
                RewardsWebViewJavascriptInterface(context),
                "Android"
            )
            // Gamification pages get their own client. Otherwise the seamless-login client
            // receives this object, which implements WebViewStateObserver.
            webViewClient = if (isGamificationMode)
                GamificationWebViewClient(rootView.context)
            else
                SeamlessLoginWebViewClient(rootView.context, this@SeamlessLoginViewImpl)

            webChromeClient = WebChromeClient()
            // The cookie is set before loadUrl, so the first request can carry it. cookieString is
            // inserted into the value unchanged.
            webSettings.setCookie(url, "sph-auth-jwt=" + cookieString + " ;path=/ ;secure=true")
            webSettings.setAcceptThirdPartyCookies(this, true)
            loadUrl(url)

            // From the error panel, the user can reopen the same url in an external browser.
            viewBinding.errorMessage.errorOpenInBrowserBtn.setOnClickListener {
                activityLauncher.launchBrowser(context, url)
            }
        }
    }

    override fun setTitle(title: String?) {
        viewBinding.toolbarBack.title.text = title
    }

    /**
     * Returns true when a step back was taken in the page history, and false so the caller can
     * handle back itself.
     */
    override fun goBackInWebView(): Boolean {
        return if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean) {
        // isVisible false sets GONE, so the spacer takes no room while the mini player is hidden.
        viewBinding.viewWebViewBottomSpace.isVisible = isMiniPlayerVisible
    }

    private fun setAppBarVisible(isFullScreen: Boolean) {
        // A full-screen player hides the app bar, and a non-full-screen one shows it again.
        viewBinding.appBar.isGone = isFullScreen
    }
}
