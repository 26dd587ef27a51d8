package com.selsadex.rewardsmodule.usecase

import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.repository.CampaignRepository
import io.reactivex.Single
import sg.com.selsadex.network.model.rewards.CampaignResponse

class CampaignUseCaseImpl(private val repository: CampaignRepository) : CampaignUseCase {

    override fun getCampaign(campaignPage: CampaignPage): Single<CampaignResponse> =
        repository.getCampaign(campaignPage)

    override fun getAnalyticsCategoryName(): String =
        CampaignPage.values().firstNotNullOfOrNull { repository.getLocalCampaign(it) }
            ?.data?.analyticsCategoryName.orEmpty()

    override fun clearData() = repository.clearData()
}
