/*
 * Chrome client for the in-app browser that recolours the loading bar as progress changes and
 * reports page titles to the state observer. The progress bar is looked up in rootView on each
 * progress update, and each title event is filtered before it reaches the observer.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.content.res.ColorStateList
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.fragments.CustomChromeClient
import sg.com.selsadex.app.views.webView.WebViewState
import sg.com.selsadex.app.views.webView.WebViewStateObserver

class ZBBrowserChromeClient(
    private val webViewStateObserver: WebViewStateObserver,
    val rootView: View,
    val lifecycleOwner: LifecycleOwner
) : CustomChromeClient(rootView, lifecycleOwner) {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The lookup runs on every progress callback, and a layout without this id simply skips
        // the tinting.
        val progressBarLoading = rootView.findViewById<ProgressBar>(R.id.progressBar)
        progressBarLoading?.let {
            val progressColorTemp: ColorStateList? = ContextCompat.getColorStateList(
                rootView.context,
                R.color.background_brand_primary
            )
            val progressColorFinal: ColorStateList? = ContextCompat.getColorStateList(
                rootView.context,
                R.color.background_quinary
            )
            // Only a full load of 100 gets the quinary tint, so a bar left visible after loading
            // changes colour, while every value from 0 to 99 keeps the brand colour.
            if (newProgress == 100)
                progressBarLoading.progressTintList = progressColorFinal
            else progressBarLoading.progressTintList = progressColorTemp
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Null or empty titles are dropped, so the observer only ever receives Loaded with a
        // usable title.
        if (title.isNullOrEmpty()) return
        webViewStateObserver.onStateChange(WebViewState.Loaded(title))
    }
}
