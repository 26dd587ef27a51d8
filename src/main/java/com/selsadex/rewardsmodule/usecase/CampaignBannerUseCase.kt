package com.selsadex.rewardsmodule.usecase

import com.selsadex.rewardsmodule.model.CampaignPage

interface CampaignBannerUseCase {
    /** Hides the page's banner for the rest of the day. */
    fun hideBannerByClicked(campaignPage: CampaignPage)

    /** False while the page's banner is hidden by a click made today. */
    fun isShowBannerByCheckingClicked(campaignPage: CampaignPage): Boolean
}
