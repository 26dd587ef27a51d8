package com.selsadex.rewardsmodule.usecase

import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.repository.CampaignRepository
import java.util.Calendar

class CampaignBannerUseCaseImpl(
    private val repository: CampaignRepository,
    private val now: () -> Long = System::currentTimeMillis
) : CampaignBannerUseCase {

    override fun hideBannerByClicked(campaignPage: CampaignPage) =
        repository.setHideBannerByClickedTime(campaignPage, now())

    override fun isShowBannerByCheckingClicked(campaignPage: CampaignPage): Boolean {
        val hiddenAt = repository.getHideBannerByClickedTime(campaignPage)
        return hiddenAt == 0L || dayOf(hiddenAt) != dayOf(now())
    }

    private fun dayOf(time: Long): Pair<Int, Int> = Calendar.getInstance().run {
        timeInMillis = time
        get(Calendar.YEAR) to get(Calendar.DAY_OF_YEAR)
    }
}
