/*
 * Shows a web page in a fragment with the bottom navigation hidden, passing view work to an
 * injected WebViewFragmentView and analytics to WebViewViewModel. onCreateView builds or
 * reattaches the view and applies the title, back-button and site-name arguments. onStart hands
 * the fragment to the view and issues one Prepare state per view lifetime. onDestroyView releases
 * the fragment reference, destroys the WebView and resets both flags, so the next view starts
 * fresh.
 */
package sg.com.selsadex.app.views.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.webView.listeners.WebViewFragmentViewListener

/**
 * Hosts a WebView in its own fragment.
 * The inflated view is cached and reused when the fragment view is recreated.
 */
open class WebViewFragment : BaseFragment() {

    val rootView: WebViewFragmentView by inject()
    private val viewModelDelegate: WebViewViewModel by inject()

    override fun isSTVisibleBottomNavView() = false

    /**
     * Non-null only between onCreateView and onDestroyView; it guards against inflating twice.
     */
    private var fragmentView: View? = null
    /**
     * Set in onStart after the first Prepare, so later onStart calls do not load the page again;
     * cleared in onDestroyView.
     */
    private var isPrepared = false

    companion object {
        const val KEY_URL = "views.webview.url"
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_SHOW_BACK_BUTTON = "showBackButton"
        const val KEY_LEVEL2_SITE_NAME = "level2SiteName"
        /**
         * Only KEY_URL is put, so the title, type and back-button arguments take their defaults.
         */
        fun startFragment(navController: NavController, url: String) {
            navController.navigate(R.id.navigation_webview, Bundle().apply {
                putString(KEY_URL, url)
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (fragmentView == null) {
            fragmentView = rootView.inflate(inflater, container, savedInstanceState)
        } else {
            (fragmentView?.parent as? ViewGroup)?.removeView(fragmentView)
        }

        arguments?.getString(KEY_TITLE)?.let {
            rootView.setTitle(it)
        }

        // getBoolean defaults to true, so the back button shows unless the argument is explicitly
        // false; the let is skipped only when arguments is null.
        arguments?.getBoolean(KEY_SHOW_BACK_BUTTON, true)?.let {
            rootView.showBackButton(it)
        }

        arguments?.getString(KEY_LEVEL2_SITE_NAME)?.let {
            viewModelDelegate.setLevel2SiteName(it)
        }

        rootView.setOnWebViewFragmentViewListener(WebViewFragmentViewListener(this))

        return fragmentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView.clear()
        rootView.dispose()
        fragmentView = null
        isPrepared = false
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.sendAnalytic("")
    }

    override fun onStart() {
        super.onStart()
        if (!isPrepared) {
            // setup must run before onStateChange, because the Prepare branch attaches the chrome
            // client and the JavaScript interface only when a fragment is set.
            rootView.setup(this)
            rootView.onStateChange(
                WebViewState.Prepare(
                    arguments?.getString(KEY_URL, ""),
                    arguments?.getString(KEY_TYPE, ""),
                )
            )
            isPrepared = true
        }
    }

    override fun onStop() {
        super.onStop()
    }

}
