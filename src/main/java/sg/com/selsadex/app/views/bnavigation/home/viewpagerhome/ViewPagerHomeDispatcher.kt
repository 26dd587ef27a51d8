package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import sg.com.selsadex.app.views.webView.WebViewActivity

/**
 * A one-argument action of a screen; [kind] selects it: 26 shows the web view screen's app bar
 * as the podcast player expands or collapses.
 */
class ViewPagerHomeDispatcher(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            26 -> (target as WebViewActivity).getView().setAppBarVisibility(value as Boolean)
        }
    }
}
