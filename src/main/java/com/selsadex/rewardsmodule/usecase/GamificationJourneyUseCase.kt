package com.selsadex.rewardsmodule.usecase

interface GamificationJourneyUseCase {
    /** True once the journey was completed today. */
    fun isJourneyCompletedToday(): Boolean

    fun setJourneyCompleted()
}
