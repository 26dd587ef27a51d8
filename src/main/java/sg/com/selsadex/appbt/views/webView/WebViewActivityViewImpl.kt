/*
 * Builds and drives a screen that shows a web page, an error message and a podcast mini player.
 * `inflate` creates the root view and keeps the activity, and every later display or visibility
 * call finds child views through that root. Those calls do nothing if `inflate` has not run.
 * `onStateChange` switches between the error message and the web view, while `displayUrl`
 * configures the web view and loads the page. The podcast player is a fragment found by a fixed
 * tag in the supplied fragment manager: `createPodcastPlayer` adds it, `changeState` shows or
 * hides it with its host view, and `destroyPodcastPlayer` removes it. None of these act until
 * `setFragmentManager` has been called.
 */
package sg.com.selsadex.appbt.views.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.details.ArticleUrlWebViewClient
import sg.com.selsadex.appbt.views.details.fragments.CustomChromeClient
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.app.views.webView.WebViewActivityView
import sg.com.selsadex.app.views.webView.WebViewState

@StabilityInferred(parameters = 0)
class WebViewActivityViewImpl : WebViewActivityView {

    /**
     * Set only by `inflate`; while it is null, every method that touches views returns without
     * doing anything.
     */
    private var rootView: View? = null

    private var activity: FragmentActivity? = null

    /**
     * Null until `setFragmentManager` is called; each podcast player transaction is skipped while
     * it is null.
     */
    var supportFragmentManager: FragmentManager? = null

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
    }

    /**
     * Only `Error` shows the error message; every other state hides the message and shows the web
     * view.
     */
    override fun onStateChange(state: WebViewState) {
        when (state) {
            is WebViewState.Error -> {
                rootView?.let {
                    it.findViewById<View>(R.id.errorMessage).visibility = View.VISIBLE
                    it.findViewById<WebView>(R.id.webView).visibility = View.GONE
                }
            }
            else -> {
                rootView?.let {
                    it.findViewById<View>(R.id.errorMessage).visibility = View.GONE
                    it.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View? {
        val inflater = activity.layoutInflater
        // Inflated with no parent and without attaching, so the caller must place the returned
        // view on screen itself.
        rootView = inflater.inflate(R.layout.activity_webview, null, false)
        this.activity = activity
        return rootView
    }

    /**
     * Wires the on-screen back button to `func`; the listener is set only if `inflate` has already
     * run.
     */
    override fun onBackPressed(func: () -> Unit) {
        rootView?.let {
            it.findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener { func.invoke() }
        }
    }

    override fun displayTitle(title: String) {
        rootView?.let {
            it.findViewById<GambitTextView>(R.id.title).text = title
        }
    }

    override fun displayUrl(url: String) {
        rootView?.let { root ->
            val webView = root.findViewById<WebView>(R.id.webView)
            // JavaScript and DOM storage are switched on before the page loads, so the first page
            // already runs with them.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The chrome client is attached only when `inflate` has supplied an activity.
            activity?.let { webView.webChromeClient = CustomChromeClient(root, it) }
            // The subscription page is loaded with a plain client; other pages go through the article client
            val webViewClient =
                if ("https://subscribe.example/publications/?utm_campaign=app_subscription&utm_medium=publication&utm_source=app&utm_content=" == url) WebViewClient() else ArticleUrlWebViewClient(this)

            // The client is set before `loadUrl`, so the first navigation already goes through the
            // chosen client.
            webView.webViewClient = webViewClient
            webView.loadUrl(url)
        }
    }

    /**
     * True makes the bottom space visible; false removes it from layout with `GONE`.
     */
    override fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean) {
        rootView?.findViewById<View>(R.id.viewWebViewBottomSpace)?.let {
            it.visibility = if (isMiniPlayerVisible) View.VISIBLE else View.GONE
        }
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.let {
            // Check if fragment exists before attempting to add it
            val existingFragment = it.findFragmentByTag(podcastPlayerFragmentTag)
            // Adds the player only when no fragment with the tag exists, so repeated calls do not
            // stack players in the host.
            if (existingFragment == null) {
                // Replace swaps out whatever fragment the host container holds. `commit` only
                // schedules the transaction, so the new fragment cannot be found by tag until the
                // transaction runs.
                it.beginTransaction().replace(
                    com.zb.sph.zaobaosingapore.R.id.playerHostFragment,
                    PodcastPlayerFragment.start(isFromArticleDetailToPlayer = false),
                    podcastPlayerFragmentTag
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.let {
            val fragment = it.findFragmentByTag(podcastPlayerFragmentTag)
            if (fragment != null) {
                it.beginTransaction().remove(fragment).commit()
            }
        }
    }

    /**
     * The flag is inverted: an expanded player hides the app bar, and a collapsed one shows it.
     */
    override fun setAppBarVisibility(isPodcastPlayerExpanded: Boolean) {
        rootView?.findViewById<View>(com.zb.sph.zaobaosingapore.R.id.appBar)?.let {
            it.visibility = if (isPodcastPlayerExpanded) View.GONE else View.VISIBLE
        }
    }

    /**
     * The fragment and its host view change together. If no tagged fragment exists, neither
     * changes and the host view keeps its current visibility.
     */
    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                supportFragmentManager?.let {
                    val fragment = it.findFragmentByTag(podcastPlayerFragmentTag)
                    if (fragment != null) {
                        it.beginTransaction().show(fragment).commit()
                        rootView?.findViewById<View>(viewPlayerHostFragmentId)?.visibility = View.VISIBLE
                    }
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.let {
                    val fragment = it.findFragmentByTag(podcastPlayerFragmentTag)
                    if (fragment != null) {
                        it.beginTransaction().hide(fragment).commit()
                        rootView?.findViewById<View>(viewPlayerHostFragmentId)?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The same tag is used by create, destroy and `changeState`, so all three act on one fragment
     * instance.
     */
    private val podcastPlayerFragmentTag = "PODCAST_PLAYER_FRAGMENT"

    /**
     * Id of the host container view that `changeState` toggles and that
     * `getViewPlayerHostFragmentId` returns.
     */
    private var viewPlayerHostFragmentId: Int = R.id.viewPlayerHostFragment

    override fun getViewPlayerHostFragmentId(): Int = viewPlayerHostFragmentId
}
