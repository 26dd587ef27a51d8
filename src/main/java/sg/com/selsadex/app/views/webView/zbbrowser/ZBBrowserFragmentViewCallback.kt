package sg.com.selsadex.app.views.webView.zbbrowser

import android.view.View

/**
 * Click listener that asks the browser view listener to close
 */
class ZBBrowserFragmentViewCallback : View.OnClickListener {

    private var listener: OnZBBrowserFragmentViewListener? = null

    /**
     * Clicks that arrive before setListener is called do nothing, because listener is still null.
     */
    override fun onClick(v: View?) {
        listener?.close()
    }

    fun setListener(listener: OnZBBrowserFragmentViewListener) {
        this.listener = listener
    }
}
