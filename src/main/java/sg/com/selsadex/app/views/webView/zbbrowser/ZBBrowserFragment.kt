/*
 * Fragment hosting the in-app browser, which reads its options from the arguments and delegates
 * the UI to an injected ZBBrowserFragmentView. On first view creation it configures the buttons,
 * title and listener, calls setup, then starts loading with a Prepare state. On resume it forwards
 * the call and logs a screen view when a URL is present, and it routes back presses into the web
 * view's history before leaving.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.webView.WebViewState

open class ZBBrowserFragment : BaseFragment() {

    companion object {
        const val KEY_URL = "views.webview.url"
        const val KEY_TYPE = "type"
        const val KEY_CLICK_REFER_FROM = "clickReferFrom"
        const val KEY_SOURCE = "source"
        const val KEY_SHOW_TITLE = "setTitleVisibility"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        const val KEY_SHOW_SHARE_BUTTON = "showShareButton"
        const val KEY_SHOW_REFRESH_BUTTON = "showRefreshButton"
    }

    private val analyticManager by inject<ZBBrowserAnalyticManager>()

    /**
     * Caches the inflated view so repeated onCreateView calls reuse it instead of rebuilding. It
     * is cleared in onDestroyView.
     */
    private var inflatedView: View? = null

    val rootView: ZBBrowserFragmentView by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When a cached view exists it is returned unchanged, so the configuration below runs once
        // per view lifetime.
        if (inflatedView == null) {
            inflatedView = rootView.inflate(inflater, container, savedInstanceState)
            // Each button and the title default to visible when the argument is missing.
            rootView.showCloseButton(requireArguments().getBoolean(KEY_SHOW_CLOSE_BUTTON, true))
            rootView.showShareButton(requireArguments().getBoolean(KEY_SHOW_SHARE_BUTTON, true))
            rootView.showRefreshButton(requireArguments().getBoolean(KEY_SHOW_REFRESH_BUTTON, true))
            rootView.setTitleVisibility(requireArguments().getBoolean(KEY_SHOW_TITLE, true))
            rootView.setZBBrowserViewListener(ZBBrowserFragmentViewListener(this))
            rootView.setup(this)
            // Prepare comes after setup, so the view is fully configured before the load starts. A
            // missing URL or type becomes an empty string.
            rootView.onStateChange(
                WebViewState.Prepare(
                    requireArguments().getString(KEY_URL, ""),
                    requireArguments().getString(KEY_TYPE, "")
                )
            )
            return inflatedView
        }
        return inflatedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView.dispose()
        // Clearing the cache forces the next onCreateView to inflate and configure a fresh view
        // after dispose.
        inflatedView = null
    }

    override fun onResume() {
        super.onResume()
        rootView.onResume()
        val url = requireArguments().getString(KEY_URL, "")
        val referFrom = requireArguments().getString(KEY_CLICK_REFER_FROM, "")
        // An empty URL means there is nothing to attribute, so no screen-view event is sent. The
        // event is resent on every resume.
        if (url!!.isNotEmpty())
            analyticManager.sendScreenViewEvent(url, referFrom!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        rootView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            // Navigate back inside the web view first, otherwise hand the back press on
            if (rootView.canGoBack()) {
                rootView.goBack()
            } else {
                // Disabling itself first stops the re-dispatched press from coming back to this
                // callback, letting the next handler or the activity's default take it.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
