/*
 * Applies realtime config changes for onboarding nudging. A new max seen count is read as a Long
 * and passed to updateMaxNudgeSeenCount, so the stored reached-max flag is recomputed against it.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

class MyStOnboardingNudgingRemoteConfigChangeCallback(private val onboardingNudgingUseCase: OnboardingNudgingUseCase) :
    RealtimeRemoteConfigChangeCallback {
    override fun onConfigChange(realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider, key: String) {
        when (key) {
            "myst_onboarding_nudging_max_seen_count" ->
                realtimeRemoteConfigProvider.getLong("myst_onboarding_nudging_max_seen_count"
                )?.let(onboardingNudgingUseCase::updateMaxNudgeSeenCount)

            "myst_onboarding_nudging_frequency" -> realtimeRemoteConfigProvider.getLong("myst_onboarding_nudging_frequency")
            "myst_onboarding_nudging_initial_offset" -> realtimeRemoteConfigProvider.getBoolean(
                "myst_onboarding_nudging_initial_offset"
            )
        }
    }
}
