/*
 * Shows a web page screen whose view object and view model are resolved once per fragment from the
 * Koin scope. onCreateView inflates the view, or reuses the cached one, and applies the title,
 * back-button and analytics values from the arguments. onStart hands the view this fragment and
 * sends a single Prepare state with the URL and type. onDestroyView releases the fragment
 * reference, destroys the page and resets both flags, so the next view is inflated and prepared
 * from scratch.
 */
package sg.com.selsadex.appbt.views.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import org.koin.android.ext.android.getKoinScope
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.webView.listeners.WebViewFragmentViewListener

open class WebViewFragment : BaseFragment() {
    companion object {
        const val KEY_URL = "views.webview.url"
        const val KEY_TITLE = "title"
        const val KEY_TYPE = "type"
        const val KEY_SHOW_BACK_BUTTON = "showBackButton"
        const val KEY_LEVEL2_SITE_NAME = "level2SiteName"

        /**
         * Only the URL is stored here, so the destination opens with no title, the back button
         * shown by default, and no type.
         */
        fun startFragment(navController: NavController, url: String) {
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            navController.navigate(R.id.navigation_webview, bundle)
        }
    }

    /**
     * Each lazy caches its first result for the fragment's whole life, so later view recreations
     * reuse the same view object and view model.
     */
    private val rootViewLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<WebViewFragmentView>() }
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<WebViewViewModel>() }
    val rootView: WebViewFragmentView by rootViewLazy
    private val viewModel: WebViewViewModel by viewModelLazy
    private var contentView: View? = null
    private var isPrepared = false

    override fun isSTVisibleBottomNavView(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view can have only one parent, so a reused view is detached from its old container
        // before it is returned again.
        if (contentView == null) {
            contentView = rootView.inflate(inflater, container, savedInstanceState)
        } else {
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
        }
        arguments?.getString(KEY_TITLE)?.let { rootView.setTitle(it) }
        // The default of true means a missing key still shows the back button; the call is skipped
        // only when there are no arguments.
        arguments?.getBoolean(KEY_SHOW_BACK_BUTTON, true)
            ?.let { rootView.showBackButton(it) }
        arguments?.getString(KEY_LEVEL2_SITE_NAME)?.let { viewModel.setLevel2SiteName(it) }
        rootView.setOnWebViewFragmentViewListener(WebViewFragmentViewListener(this))
        return contentView
    }

    /**
     * The fragment reference is cleared before the view is disposed, and both flags reset, so
     * onCreateView inflates anew and onStart prepares again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView.clear()
        rootView.dispose()
        contentView = null
        isPrepared = false
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view with an empty value on every resume, not only the first.
        viewModel.sendAnalytic("")
    }

    override fun onStart() {
        super.onStart()
        // The fragment must be attached before Prepare, because Prepare installs the chrome client
        // and JS bridge only when one is present. Prepare runs once per view, so a restart keeps
        // the page and its in-page navigation.
        if (!isPrepared) {
            rootView.setup(this)
            rootView.onStateChange(
                WebViewState.Prepare(
                    arguments?.getString(KEY_URL, ""),
                    arguments?.getString(KEY_TYPE, "")
                )
            )
            isPrepared = true
        }
    }
}
