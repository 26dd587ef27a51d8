package com.selsadex.rewardsmodule.repository

import com.selsadex.rewardsmodule.data.CampaignSharedPreferences
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.model.CampaignResponseLocal
import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.rewards.RewardsApiInterface

/**
 * Each campaign fetched is stored with the time it came, so that its category name is known later.
 */
class CampaignRepositoryImpl(
    private val rewardsApi: RewardsApiInterface,
    private val preferences: CampaignSharedPreferences
) : CampaignRepository {

    override fun getCampaign(campaignPage: CampaignPage): Single<CampaignResponse> =
        rewardsApi.getCampaign(campaignPage.value).doOnSuccess { response ->
            preferences.setCampaignResponseLocal(
                campaignPage,
                CampaignResponseLocal(System.currentTimeMillis(), response)
            )
        }

    override fun getLocalCampaign(campaignPage: CampaignPage): CampaignResponseLocal? =
        preferences.getCampaignResponseLocal(campaignPage)

    override fun getHideBannerByClickedTime(campaignPage: CampaignPage): Long =
        preferences.getHideBannerByClickedTime(campaignPage)

    override fun setHideBannerByClickedTime(campaignPage: CampaignPage, time: Long) =
        preferences.setHideBannerByClickedTime(campaignPage, time)

    override fun clearData() = preferences.clearData()
}
