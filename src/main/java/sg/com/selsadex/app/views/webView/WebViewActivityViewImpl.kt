/*
 * Builds the screen that shows one web address in a WebView, with a back button, a title, an error
 * panel and a slot for the podcast player. inflate must run first: it creates the lateinit binding
 * that the display methods use and stores the activity that displayUrl needs for its chrome
 * client. setFragmentManager must run before the player methods, which find, add, show, hide or
 * remove the player fragment under one shared tag. Until it runs, those methods do nothing.
 */
package sg.com.selsadex.app.views.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.koin.java.KoinJavaComponent
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ActivityWebviewBinding
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.details.ArticleUrlWebViewClient
import sg.com.selsadex.app.views.details.fragments.CustomChromeClient
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState

class WebViewActivityViewImpl : WebViewActivityView {

    /**
     * Set only by inflate. While it is null, displayUrl loads the page without a custom chrome
     * client.
     */
    private var activity: FragmentActivity? = null
    /**
     * Null until setFragmentManager is called. Each player method skips its work while it is null.
     */
    var supportFragmentManager: FragmentManager? = null


    /**
     * Created in inflate. Calling onBackPressed, displayUrl, displayTitle or onStateChange before
     * then throws, because the property is lateinit.
     */
    private lateinit var binding: ActivityWebviewBinding
    private var viewPlayerHostFragmentId = sg.com.selsadex.app.R.id.viewPlayerHostFragment

    override fun inflate(activity: FragmentActivity, savedInstanceState: Bundle?): View? {
        binding = ActivityWebviewBinding.inflate(activity.layoutInflater, null, false)
        this.activity = activity
        return binding.root
    }

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
    }

    override fun getViewPlayerHostFragmentId(): Int {
        return viewPlayerHostFragmentId;
    }

    fun setViewPlayerHostFragmentId(viewPlayerHostFragmentId: Int) {
        this.viewPlayerHostFragmentId = viewPlayerHostFragmentId
    }

    override fun onBackPressed(func: () -> Unit) {
        // A new listener replaces any earlier one, so only the last callback passed here runs on a
        // tap.
        binding.toolbarBack.btnBack.setOnClickListener { func() }
    }

    override fun displayUrl(url: String) {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            activity?.let {
                webChromeClient = CustomChromeClient(rootView = this.rootView, lifecycleOwner = it)
            }
            // The subscription page is loaded with a plain client; other pages use the article client
            webViewClient = if (url == "https://subscribe.news.example/publications/?utm_campaign=subscription&utm_medium=publication&utm_source=app&utm_content=") {
                WebViewClient()
            } else {
                ArticleUrlWebViewClient(this@WebViewActivityViewImpl)
            }
            // The error page's Open in browser opens the page's address, as the site's web screen's does.
            binding.errorMessage.errorOpenInBrowserBtn.setOnClickListener { KoinJavaComponent.get<ActivityLauncher>(ActivityLauncher::class.java).launchBrowser(it.context, url) }
            // The clients and the error-button listener are set before the load starts so that
            // they apply to it. Each call rebinds the button to the newest url.
            loadUrl(url)
        }
    }

    override fun displayTitle(title: String) {
        binding.toolbarBack.title.text = title
    }

    override fun setAppBarVisibility(isPodcastPlayerExpanded: Boolean) {
    }

    override fun onStateChange(state: WebViewState) {
        // Error hides the page and shows the panel. Every other state does the reverse.
        when (state) {
            is WebViewState.Error -> {
                binding.errorMessage.root.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }

            else -> {
                binding.errorMessage.root.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }
        }
    }

    override fun setVisibilityForWebViewBottomSpace(isMiniPlayerVisible: Boolean) {
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                // Show and Hide do nothing if the tagged player fragment has not been added yet.
                supportFragmentManager?.let { fm ->
                    fm.findFragmentByTag("PODCAST_PLAYER_FRAGMENT")?.let { fragment ->
                        fm.beginTransaction()
                            .show(fragment)
                            .commit()
                    }
                }
            }

            is PodcastPlayerVisibilityState.Hide -> {
                supportFragmentManager?.let { fm ->
                    fm.findFragmentByTag("PODCAST_PLAYER_FRAGMENT")?.let { fragment ->
                        fm.beginTransaction()
                            .hide(fragment)
                            .commit()
                    }
                }
            }
        }
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.apply {
            // The tag check stops a second player from being added when this runs again. replace
            // also removes whatever else the playerHostFragment container holds.
            if (findFragmentByTag("PODCAST_PLAYER_FRAGMENT") == null) {
                beginTransaction().replace(
                    R.id.playerHostFragment,
                    PodcastPlayerFragment.start(false),
                    "PODCAST_PLAYER_FRAGMENT"
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.apply {
            findFragmentByTag("PODCAST_PLAYER_FRAGMENT")?.let {
                // commit schedules the removal rather than running it at once, so
                // findFragmentByTag may still return the player right after this call.
                beginTransaction().remove(it).commit()

            }
        }
    }
}
