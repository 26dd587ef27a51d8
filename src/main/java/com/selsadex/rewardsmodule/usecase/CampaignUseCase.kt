package com.selsadex.rewardsmodule.usecase

import com.selsadex.rewardsmodule.model.CampaignPage
import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.CampaignResponse

interface CampaignUseCase {
    fun getCampaign(campaignPage: CampaignPage): Single<CampaignResponse>

    /** The analytics category of the last campaign fetched, article page first; "" before any. */
    fun getAnalyticsCategoryName(): String

    /** Forgets the stored campaigns, e.g. on log-in or log-out. */
    fun clearData()
}
