package com.selsadex.rewardsmodule.observer

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.selsadex.rewardsmodule.view.CampaignViewState

/**
 * Shows the campaign container once its page has loaded, with the height the campaign asks for.
 */
class CampaignObserver(
    private val container: ViewGroup,
    private val webView: WebView
) : Observer<CampaignViewState> {

    override fun onChanged(value: CampaignViewState) {
        when (value) {
            is CampaignViewState.WebViewLoading -> {
                val density = webView.resources.displayMetrics.density
                webView.layoutParams = webView.layoutParams.apply {
                    height = (value.campaignResponse.height * density).toInt()
                }
                webView.loadUrl(value.campaignResponse.webViewURL)
            }
            CampaignViewState.ShowView -> container.visibility = View.VISIBLE
            CampaignViewState.Loading,
            CampaignViewState.HideView,
            is CampaignViewState.Error -> container.visibility = View.GONE
        }
    }
}
