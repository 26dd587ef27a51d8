/*
 * Click listener that forwards each click to an optional back-press listener; clicks arriving
 * before setListener is called do nothing.
 */
package sg.com.selsadex.app.views.webView.listeners

import android.view.View

class WebViewFragmentViewCallback: View.OnClickListener {
    private var listener: OnWebViewFragmentViewListener? = null

    override fun onClick(v: View?) {
        listener?.backPressed()
    }

    fun setListener(listener: OnWebViewFragmentViewListener) {
        this.listener = listener
    }
}
