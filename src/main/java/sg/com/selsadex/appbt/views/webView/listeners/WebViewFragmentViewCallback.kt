/*
 * Click listener that forwards every click to a settable back-press listener; clicks that arrive
 * before setListener is called are ignored.
 */
package sg.com.selsadex.appbt.views.webView.listeners

import android.view.View

class WebViewFragmentViewCallback : View.OnClickListener {
    private var listener: OnWebViewFragmentViewListener? = null

    fun setListener(listener: OnWebViewFragmentViewListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        listener?.backPressed()
    }
}
