/*
 * Back-press listener that hands back navigation to the fragment's host activity, and does nothing
 * while the fragment has no activity.
 */
package sg.com.selsadex.app.views.webView.listeners

import sg.com.selsadex.app.views.webView.WebViewFragment

class WebViewFragmentViewListener(private val fragment: WebViewFragment): OnWebViewFragmentViewListener {

    override fun backPressed() {
        fragment.activity?.onBackPressed()
    }
}
