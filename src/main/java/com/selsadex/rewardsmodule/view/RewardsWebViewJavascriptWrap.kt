/*
 * Wraps the host's WebViewJavascriptInterface so that JavaScript calls from the page pass through
 * the view model first. The two launch calls may hide the banner for the wrapped campaignPage
 * before they delegate, while dismiss and launchLoginActivity delegate straight away.
 */
package com.selsadex.rewardsmodule.view

import android.webkit.JavascriptInterface
import com.selsadex.rewardsmodule.model.CampaignPage

class RewardsWebViewJavascriptWrap(
    private val campaignViewModel: CampaignViewModel,
    private val campaignPage: CampaignPage,
    private val webViewJavascriptInterface: WebViewJavascriptInterface
) : WebViewJavascriptInterface {

    @JavascriptInterface
    override fun launchSubscribeActivity() {
        campaignViewModel.checkHidingBannerByWebViewClicked(campaignPage)
        webViewJavascriptInterface.launchSubscribeActivity()
    }

    @JavascriptInterface
    override fun launchWebViewActivity(url: String?) {
        campaignViewModel.checkHidingBannerByWebViewClicked(campaignPage)
        webViewJavascriptInterface.launchWebViewActivity(url)
    }

    @JavascriptInterface
    override fun dismiss() {
        webViewJavascriptInterface.dismiss()
    }

    @JavascriptInterface
    override fun launchLoginActivity() {
        webViewJavascriptInterface.launchLoginActivity()
    }
}
