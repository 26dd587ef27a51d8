package com.selsadex.rewardsmodule.view

import sg.com.selsadex.network.model.rewards.CampaignResponse

/**
 * Each stage a campaign view passes through; only WebViewLoading and Error carry data, namely the
 * fetched response and the failure.
 */
sealed class CampaignViewState {
    object Loading : CampaignViewState()
    data class WebViewLoading(val campaignResponse: CampaignResponse) : CampaignViewState()
    object ShowView : CampaignViewState()
    object HideView : CampaignViewState()
    data class Error(val ex: Throwable) : CampaignViewState()
}
