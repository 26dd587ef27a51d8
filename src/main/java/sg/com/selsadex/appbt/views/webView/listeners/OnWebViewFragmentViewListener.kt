/*
 * Single-method contract for handling a back action from the web view fragment.
 */
package sg.com.selsadex.appbt.views.webView.listeners

interface OnWebViewFragmentViewListener {
    fun backPressed()
}
