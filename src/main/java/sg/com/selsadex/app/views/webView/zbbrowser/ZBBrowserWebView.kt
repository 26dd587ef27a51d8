package sg.com.selsadex.app.views.webView.zbbrowser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import sg.com.selsadex.app.views.customs.SmartRefreshLayout

/**
 * The in-app browser's web view. Pull-to-refresh on its SmartRefreshLayout is allowed only while the
 * page is at its top, so scrolling back up within a page does not reload it.
 */
class ZBBrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    private var parentSmartRefreshLayout: SmartRefreshLayout? = null

    fun setParentSmartRefreshLayout(layout: SmartRefreshLayout) {
        parentSmartRefreshLayout = layout
        layout.isEnabled = scrollY == 0
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        parentSmartRefreshLayout?.isEnabled = t == 0
    }
}
