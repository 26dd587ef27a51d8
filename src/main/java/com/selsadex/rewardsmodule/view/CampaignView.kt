package com.selsadex.rewardsmodule.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.selsadex.rewardsmodule.databinding.RewardsViewCampaignBinding
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.observer.CampaignObserver

class CampaignView(
    private val campaignViewModel: CampaignViewModel,
    /**
     * Optional custom userAgent which to append to the existing User Agent string.
     */
    var customUserAgent: String = ""
) {
    companion object {
        /**
         * JavascriptInterface name which can be called from javascript function.
         */
        const val JavascriptInterfaceName = "Android"
    }

    fun loadCampaign(campaignPage: CampaignPage) = campaignViewModel.loadCampaign(campaignPage)

    /**
     * Setup CampaignView by inflating layout [R.layout.rewards_view_campaign] into container, and observe for view state.
     */
    fun setupView(
        lifecycleOwner: LifecycleOwner,
        container: ViewGroup,
        webViewJavascriptInterface: WebViewJavascriptInterface,
        campaignPage: CampaignPage
    ) {
        // The inflated layout is attached to container at once.
        val viewBinding = RewardsViewCampaignBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )

        // The wrapper lets the view model hide the banner before the caller handles a click.
        val rewardsWebJavascriptInterface = RewardsWebViewJavascriptWrap(campaignViewModel, campaignPage, webViewJavascriptInterface)

        viewBinding.webView.run {
            // Exposed to page JavaScript as `Android`; it takes effect on the next page load.
            addJavascriptInterface(rewardsWebJavascriptInterface, JavascriptInterfaceName)
            settings.javaScriptEnabled = true
            // A space is always appended, even when customUserAgent is empty.
            settings.userAgentString += (" $customUserAgent")
            webViewClient = CampaignWebViewClient(campaignViewModel)
            settings.textZoom = 100 // This is to override user's device setting for text size
        }

        campaignViewModel.viewState.observe(
            lifecycleOwner,
            CampaignObserver(
                container,
                viewBinding.webView
            )
        )
    }
}
