/*
 * Web view scroll and text-selection callbacks with empty defaults, so implementers override only
 * what they need.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

interface ArticleDetailWebViewListener {

    fun onWebViewScroll(scrolling: Boolean) {
        // Empty
    }

    fun onTextSelected(text: String) {
        // Empty
    }
}
