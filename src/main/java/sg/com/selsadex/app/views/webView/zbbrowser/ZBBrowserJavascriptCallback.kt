package sg.com.selsadex.app.views.webView.zbbrowser

/**
 * Callback for requests coming from the ZB browser Javascript side
 */
interface ZBBrowserJavascriptCallback {

    /**
     * Called only when a login request carries a non-null url.
     */
    fun loginDuiba(url: String)
    /**
     * Called only when the share request carries a non-null image.
     */
    fun shareImage(imageUrl: String, text: String)

}
