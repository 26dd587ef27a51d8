/*
 * Back-press handler that calls the hosting activity's onBackPressed and does nothing when the
 * fragment has no activity.
 */
package sg.com.selsadex.appbt.views.webView.listeners

import sg.com.selsadex.appbt.views.webView.WebViewFragment

class WebViewFragmentViewListener(val fragment: WebViewFragment) : OnWebViewFragmentViewListener {
    override fun backPressed() {
        fragment.activity?.onBackPressed()
    }
}
