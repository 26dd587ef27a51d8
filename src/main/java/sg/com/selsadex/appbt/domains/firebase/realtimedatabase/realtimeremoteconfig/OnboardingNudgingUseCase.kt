/*
 * Decides when to show the onboarding nudge and keeps the counters that control it. Limits come
 * from RemoteConfigProvider, while onboarding time, seen count, last-seen time, the reached-max
 * flag and the feature flag are kept in StorageProvider, so they outlast this object.
 * handleOnboardingNudging checks the feature flag, the frequency window and the max limit, needs
 * an empty temporary followed list, and records the onboarding time. Once the initial offset has
 * passed, it shows the nudge and updates the counters. loadUserFollowedKeywords sends followed
 * tags to KeywordResponseObserver, and dispose releases those subscriptions.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.views.keywords.KeywordSaveState
import sg.com.selsadex.appbt.views.keywords.observers.KeywordResponseObserver
import sg.com.selsadex.commonutil.addTo
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.TimeProvider
import sg.com.selsadex.loginmodule.data.impl.TimeProviderImpl
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class OnboardingNudgingUseCase(
    private val remoteConfigProvider: RemoteConfigProvider,
    private val storageProvider: StorageProvider,
    private val loginManager: LoginManager,
    private val keywordRepo: KeywordRepo,
    private val timeProvider: TimeProvider = TimeProviderImpl()
) {

    private val disposables = CompositeDisposable()
    /**
     * Given to keywordResponseObserver, which receives the results of loadUserFollowedKeywords.
     */
    val saveStateLiveData: MutableLiveData<KeywordSaveState> = MutableLiveData()
    private val keywordResponseObserver: KeywordResponseObserver =
        KeywordResponseObserver(saveStateLiveData, keywordRepo)

    /**
     * A value of 0 means no onboarding time has been recorded yet.
     */
    var onBoardingTimeInMillis: Long
        get() = storageProvider.getLong(STORAGE_PROVIDER_MYST_ONBOARDING_TIME, 0L)
        private set(time) = storageProvider.setLong(STORAGE_PROVIDER_MYST_ONBOARDING_TIME, time)

    val onboardingNudgingFrequencyInMinutes: Long
        get() = remoteConfigProvider.getLongValue("myst_onboarding_nudging_frequency")

    val onboardingNudgingInitialOffsetInMinutes: Long
        get() = remoteConfigProvider.getLongValue("myst_onboarding_nudging_initial_offset")

    val onboardingNudgingMaxSeenCount: Long
        get() = remoteConfigProvider.getLongValue("myst_onboarding_nudging_max_seen_count")

    val onboardingNudgingSeenCount: Long
        get() = storageProvider.getLong(STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_SEEN_COUNT, 0L)

    /**
     * A stored 0 makes the first frequency check measure elapsed time from 0, so that check passes
     * unless the frequency exceeds the current time.
     */
    private val onboardingNudgingLastSeen: Long
        get() = storageProvider.getLong(STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_LAST_SEEN, 0L)

    val isReachedMaxSeenCount: Boolean
        get() = storageProvider.getBoolean(STORAGE_PROVIDER_IS_REACHED_MAX_SEEN_COUNT, false)

    /**
     * Defaults to true, so nudging is on until it is turned off.
     */
    private var enableMyStFeature: Boolean
        get() = storageProvider.getBoolean(STORAGE_PROVIDER_ENABLE_MYST_NUDGING_FEATURE, true)
        set(enableMyStFeature) = storageProvider.setBoolean(
            STORAGE_PROVIDER_ENABLE_MYST_NUDGING_FEATURE, enableMyStFeature
        )

    fun setMyStFeatureEnable(enableMyStFeature: Boolean) {
        this.enableMyStFeature = enableMyStFeature
    }

    fun handleOnboardingNudging(displayNudgeCallback: () -> Unit) {
        if (isOnboardingNudgingEnable()) {
            // The list's value must not be null here, or !! throws. Only an empty list goes on to
            // nudging.
            if (keywordRepo.temporaryFollowedList.value!!.isEmpty()) {
                // The offset counts from the first call that reaches this point. With a 60-minute
                // offset first reached at T, a call at T+30min shows nothing and a call at T+61min
                // shows the nudge.
                setOnboardingTimeInMillis()
                if (isInitialOffsetOver()) {
                    displayNudgeCallback.invoke()
                    increaseOnboardingNudgingSeenCount()
                    // The next isNudgingFrequencyMatch measures from this moment.
                    setOnboardingNudgingLastSeen(timeProvider.currentTime)
                }
            }
        }
    }

    fun updateMaxNudgeSeenCount(maxCount: Long) {
        // The flag is true only when the seen count is strictly above the new max. With seen 3 and
        // max 5 it becomes false and nudging can resume. With seen 5 and max 5 it is also false
        // here, but isReachedMaxNudgeSeenLimit then recomputes it using >=.
        setReachedMaxSeenCount(maxCount < onboardingNudgingSeenCount)
    }

    fun isOnboardingNudgingEnable(): Boolean =
        isMyStFeatureEnable() && isNudgingFrequencyMatch() && !isReachedMaxNudgeSeenLimit()

    fun setOnboardingTimeInMillis() {
        if (onBoardingTimeInMillis == 0L) {
            val currentTime = timeProvider.currentTime
            onBoardingTimeInMillis = currentTime
        }
    }

    /**
     * The comparison is strict, so with an offset of 0 any positive elapsed time passes.
     */
    fun isInitialOffsetOver() =
        (timeProvider.currentTime - onBoardingTimeInMillis) > TimeUnit.MINUTES.toMillis(
            onboardingNudgingInitialOffsetInMinutes
        )

    fun isReachedMaxNudgeSeenLimit(): Boolean {
        var reachedMaxSeenCount = isReachedMaxSeenCount
        // Once the flag is stored as true it is returned without being recomputed. Only
        // updateMaxNudgeSeenCount or setReachedMaxSeenCount can clear it. With max 3 and seen 3,
        // the result is true and is saved.
        if (!reachedMaxSeenCount) {
            reachedMaxSeenCount = onboardingNudgingSeenCount >= onboardingNudgingMaxSeenCount
            setReachedMaxSeenCount(reachedMaxSeenCount)
        }
        return reachedMaxSeenCount
    }

    fun isNudgingFrequencyMatch(): Boolean {
        val onboardingNudgingFrequencyInMinutes = onboardingNudgingFrequencyInMinutes
        val onboardingNudgingLastSeen = onboardingNudgingLastSeen
        val currentSeenTime = timeProvider.currentTime
        val timeLeftInMillis = currentSeenTime - onboardingNudgingLastSeen
        // toMinutes truncates. With a frequency of 2, an elapsed time of 119999 ms counts as 1
        // minute and fails, while 120000 ms passes. A negative elapsed time gives negative
        // minutes.
        val timeLeftInMinute = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis)
        return timeLeftInMinute >= onboardingNudgingFrequencyInMinutes
    }

    fun isMyStFeatureEnable(): Boolean = enableMyStFeature

    private fun isUserLoggedIn(): Boolean = loginManager.isUserLoggedIn()

    fun isRegisteredOrSubscribedUser(): Boolean {
        return loginManager.isSubscriber() || isUserLoggedIn()
    }

    fun increaseOnboardingNudgingSeenCount() {
        val onboardingNudgingSeenCount: Long = onboardingNudgingSeenCount
        // Adds one per displayed nudge by reading the stored count and writing it back.
        val nextNudgingSeenCount = onboardingNudgingSeenCount + 1
        setOnboardingNudgingSeenCount(nextNudgingSeenCount)
    }

    @SuppressLint("CheckResult")
    fun loadUserFollowedKeywords(followKeywordCallback: () -> Unit) {
        if (isUserLoggedIn()) {
            // Only logged-in users fetch. Others get the callback at once.
            val disposable = keywordRepo.getFollowedTags(true)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    keywordResponseObserver.onNext(it)
                }, {
                    keywordResponseObserver.onError(it)
                }, {
                    followKeywordCallback()
                })
            // Kept so that dispose() can cancel it. After dispose(), new additions are disposed
            // right away.
            disposable.addTo(disposables)
        } else {
            followKeywordCallback()
        }
    }

    fun setOnboardingNudgingSeenCount(seenCount: Long) {
        storageProvider.setLong(STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_SEEN_COUNT, seenCount)
    }

    fun setOnboardingNudgingLastSeen(lastSeenTime: Long) {
        storageProvider.setLong(STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_LAST_SEEN, lastSeenTime)
    }

    fun setReachedMaxSeenCount(isReachedToMax: Boolean) {
        storageProvider.setBoolean(STORAGE_PROVIDER_IS_REACHED_MAX_SEEN_COUNT, isReachedToMax)
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * These are the stored key names. Renaming one leaves the old value behind and the getter
     * falls back to its default.
     */
    companion object {
        private const val STORAGE_PROVIDER_MYST_ONBOARDING_TIME = "myst_onboarding_time"
        private const val STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_SEEN_COUNT = "myst_onboarding_nudging_seen_count"
        private const val STORAGE_PROVIDER_MYST_ONBOARDING_NUDGING_LAST_SEEN = "myst_onboarding_nudging_last_seen"
        private const val STORAGE_PROVIDER_IS_REACHED_MAX_SEEN_COUNT = "is_reached_max_seen_count"
        private const val STORAGE_PROVIDER_ENABLE_MYST_NUDGING_FEATURE = "enable_myst_nudging_feature"
    }
}
