/*
 * Contract through which the web view screen requests back navigation.
 */
package sg.com.selsadex.app.views.webView.listeners

interface OnWebViewFragmentViewListener {

    fun backPressed()
}
