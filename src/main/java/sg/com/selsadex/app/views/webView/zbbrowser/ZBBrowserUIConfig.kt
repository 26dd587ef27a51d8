/*
 * Browser display options: the title, close, refresh and share controls default to shown, and the
 * source defaults to DEFAULT.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

data class ZBBrowserUIConfig(
    val setTitleVisibility: Boolean = true,
    val source: ZBBrowserSource = ZBBrowserSource.DEFAULT,
    val showCloseBtn:Boolean = true,
    val showRefreshBtn:Boolean = true,
    val showShareBtn:Boolean = true
)
