package com.selsadex.rewardsmodule.repository

import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.model.CampaignResponseLocal
import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.CampaignResponse

/**
 * The campaigns of the rewards server and the copies kept on the device.
 */
interface CampaignRepository {
    fun getCampaign(campaignPage: CampaignPage): Single<CampaignResponse>
    fun getLocalCampaign(campaignPage: CampaignPage): CampaignResponseLocal?
    fun getHideBannerByClickedTime(campaignPage: CampaignPage): Long
    fun setHideBannerByClickedTime(campaignPage: CampaignPage, time: Long)
    fun clearData()
}
