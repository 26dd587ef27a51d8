package sg.com.selsadex.app.views.webView.zbbrowser

/**
 * Simple views listener
 */
interface OnZBBrowserFragmentViewListener {
    /**
     * Called when the view asks its owner to close it.
     */
    fun close()
}
