package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import sg.com.selsadex.android.card.views.WebViewCard
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.feed.WebViewCardWebViewClient
import sg.com.selsadex.appbt.views.webView.WebViewCallback
import sg.com.selsadex.appbt.views.webView.WebViewState
import sg.com.selsadex.appbt.views.webView.WebViewStateObserver
import sg.com.selsadex.appbt.views.webView.usecase.WebAppInterface
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * [WebViewViewHolder] to represent a self contained web view card in a feed.
 *
 * @property[webViewCard] is the [WebViewCard] for the target card data
 * @property[clickListener] is the feed adapter callback handler
 * @param[webViewCallback] is the web view callback handler to interact with host web page
 *
 * @see WebViewCardWebViewClient
 * */
class WebViewViewHolder(
    private val webViewCard: WebViewCard,
    private val clickListener: OnFeedAdapterClickListener? = null,
    webViewCallback: WebViewCallback?
) : BaseCardViewHolder(webViewCard), View.OnClickListener, WebViewStateObserver {

    /** Java script interface for the web view */
    private lateinit var webAppInterface: WebAppInterface

    init {
        with(webViewCard) {
            setOnClickListener(this@WebViewViewHolder)
            // The client receives this holder as its state observer; load results come back
            // through onStateChange to show or hide the web view.
            webView.webViewClient = WebViewCardWebViewClient(this@WebViewViewHolder)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

           // The JavaScript bridge is exposed under the name "Android" only when a callback is
           // given; setUpWebView reads webAppInterface for cards with a category, so such cards
           // need a non-null callback.
           webViewCallback?.let {
               webAppInterface = WebAppInterface(webViewCallback)
               webView.addJavascriptInterface(webAppInterface, "Android")
           }

            // Darkening is turned on only where the installed WebView supports the feature;
            // otherwise the default setting stays.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
            }
        }
    }

    /**
     * Binds the target [data] to the [webViewCard] for presentation.
     *
     * @param[data] is the target data item to be presented
     * */
    override fun bind(data: CardData) {
        with(data) {
            setUpWebView(data)
    }

    }

    private fun setUpWebView(data: CardData) {
        webViewCard.webView.apply {
            // Made visible before rendering because a recycled holder may still be GONE from an
            // earlier Error state.
            visibility = View.VISIBLE
            webViewCard.render(data)
            if (data.category.isNotEmpty()) {
                webAppInterface.category = data.category
            } else if (this@WebViewViewHolder::webAppInterface.isInitialized) {
                webAppInterface.category = data.category
            }
        }
    }

    /**
     * Handles a click on the card, forwarding it to [clickListener].
     *
     * @param[v] is the clicked view
     * */
    override fun onClick(v: View) {
        clickListener?.rootClicked(layoutPosition)
    }

    /**
     * Invoked when there is a change in [state] of the web view
     * using [WebViewState] object.
     *
     * @param[state] is the current state of the web view
     * """
     * Depending on the value of the [state], it executes the relevant logic on:
     * 1. [WebViewState.Error] -> hiding the webView visibility when on error
     * 2. [WebViewState.Loaded] -> showing the webView visibility when loaded
     * """
     * */
    override fun onStateChange(state: WebViewState) {
        // Any other state leaves visibility unchanged.
        when (state) {
            is WebViewState.Error -> webViewCard.webView.visibility = View.GONE
            is WebViewState.Loaded -> webViewCard.webView.visibility = View.VISIBLE
            else -> {}
        }
    }
}
