package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.app.views.webView.WebViewActivity

/**
 * A one-argument action of a screen; [kind] selects it: 15 tells the gift-article listener whether
 * the received gift link is valid, 26 shows the web view screen's app bar as the podcast player
 * expands or collapses.
 */
class ViewPagerHomeDispatcher(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> (target as GiftArticleClickListener).onShowReceiveView(value as Boolean)
            26 -> (target as WebViewActivity).getView().setAppBarVisibility(value as Boolean)
        }
    }
}
