package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import android.webkit.WebView
import timber.log.Timber

/**
 * Clears WebView cache data.
 */
fun clearWebViewCache(context: Context) {
    try {
        // Create a temporary WebView instance to clear cache
        val webView = WebView(context)
        // Passing true also removes disk files. The WebView cache is shared app-wide, so clearing
        // through this throwaway instance is enough.
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webView.destroy()
        Timber.d("WebView cache cleared")
    } catch (e: Exception) {
        Timber.e("Error clearing WebView cache: ${e.message}")
    }
}
