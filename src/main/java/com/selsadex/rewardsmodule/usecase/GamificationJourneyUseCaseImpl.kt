package com.selsadex.rewardsmodule.usecase

import android.text.format.DateUtils
import com.selsadex.rewardsmodule.data.CampaignSharedPreferences

class GamificationJourneyUseCaseImpl(
    private val preferences: CampaignSharedPreferences
) : GamificationJourneyUseCase {

    override fun isJourneyCompletedToday(): Boolean =
        preferences.gamificationJourneyCompletedTime.let { it != 0L && DateUtils.isToday(it) }

    override fun setJourneyCompleted() {
        preferences.gamificationJourneyCompletedTime = System.currentTimeMillis()
    }
}
