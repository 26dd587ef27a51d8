package sg.com.selsadex.android.card.views.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web card's web view: shows the card's url in place.
 */
class GambitWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun renderUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        loadUrl(url)
    }
}
