package sg.com.selsadex.appbt.views.details.fragments.listeners

/**
 * Optional WebView callbacks; both have empty default implementations.
 */
interface ArticleDetailWebViewListener {
    /**
     * Implementers may override just one callback; the other stays a no-op.
     */
    fun onWebViewScroll(scrolling: Boolean) {}
    fun onTextSelected(text: String) {}
}
