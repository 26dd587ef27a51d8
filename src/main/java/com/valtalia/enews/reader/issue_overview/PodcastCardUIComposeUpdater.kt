/*
 * Adapts one stored target object to many callback interfaces from Android, ExoPlayer, Firebase,
 * Play services tasks and RxJava. Each override casts target to the type that callback expects and
 * forwards the call, usually to a static helper. Where a when has several branches, kind picks the
 * helper; overrides without a when, or with only an else, ignore kind. An instance is meant for
 * one interface only: called through another one with a non-null target of a different type, the
 * cast throws ClassCastException.
 */
package com.valtalia.enews.reader.issue_overview

import android.view.Display
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.cyvinex.s2s.collector.Collector
import com.cyvinex.s2s.collector.useridrequest.IDRequestBody
import com.cyvinex.s2s.utils.IHttpClientCallback
import com.cyvinex.s2s.utils.IHttpClientFullCallback
import com.cyvinex.s2s.utils.http.Response
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.welredor.android.appstate.ApplicationMonitor
import com.startapp.sdk.internal.ma
import com.startapp.sdk.internal.r7
import com.startapp.sdk.internal.y7
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Predicate
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CompletableDeferred
import sg.com.selsadex.podcast.data.db.PodcastRepoImpl

// Shared callback whose behaviour for each interface is selected by [kind].
class PodcastCardUIComposeUpdater(private val target: Any, private val kind: Int) :
    IssueOverviewItemAdapter.ThumbnailItemAdapterListener, IHttpClientFullCallback,
    IHttpClientCallback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>,
    BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, Predicate<Any>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>,
    CompletableOnSubscribe, r7, OnUserEarnedRewardListener, OnCompleteListener<Any?> {
    /**
     * Ignores kind and passes the definition to RandomTrackSelection.Factory.a, with target cast
     * to the factory.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return when (this.kind) {
            else -> RandomTrackSelection.Factory.a(this.target as RandomTrackSelection.Factory?, definition)
        }
    }

    /**
     * Ignores kind and passes the new default display to VideoFrameReleaseHelper.a, with target
     * cast to the helper.
     */
    override fun onDefaultDisplayChanged(display: Display) {
        when (this.kind) {
            else -> VideoFrameReleaseHelper.a(this.target as VideoFrameReleaseHelper, display)
        }
    }

    /**
     * Critical section run under the synchronization guard. Kinds 4 and 3 call loadClientMetrics
     * and cleanUp directly on target, kind 5 goes to Uploader.c, and any other kind goes to
     * WorkInitializer.a. The result is returned to the guard.
     */
    override fun execute(): Any? {
        return when (this.kind) {
            4 -> (this.target as ClientHealthMetricsStore).loadClientMetrics()
            5 -> Uploader.c(this.target as Uploader?)
            3 -> (this.target as EventStore).cleanUp()
            else -> WorkInitializer.a(this.target as WorkInitializer?)
        }
    }

    /**
     * Kinds 17, 13, 14 and 18 each select their own Firebase helper, and every other kind falls
     * through to ProxyAnalyticsConnector.a. Kind 14 casts target to
     * CrashlyticsRemoteConfigListener rather than to RemoteConfigDeferredProxy, whose static is
     * the one called.
     */
    override fun handle(provider: Provider<Any?>) {
        when (this.kind) {
            17 -> AndroidAppCheckTokenProvider.b(this.target as AndroidAppCheckTokenProvider?, provider)
            13 -> CrashlyticsNativeComponentDeferredProxy.b(this.target as CrashlyticsNativeComponentDeferredProxy?, provider)
            14 -> RemoteConfigDeferredProxy.a(this.target as CrashlyticsRemoteConfigListener?, provider)
            18 -> AndroidAuthTokenProvider.d(this.target as AndroidAuthTokenProvider, provider)
            else -> ProxyAnalyticsConnector.a(this.target as ProxyAnalyticsConnector?, provider)
        }
    }

    /**
     * SuccessContinuation overload. It ignores kind and needs target to be a FetchResponse and
     * result to be a ConfigContainer. The unchecked cast only retypes the returned Task, so a
     * wrong element type is not detected here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            this.target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    /**
     * Ignores kind. A non-null input that is not a SessionEvent throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(this.target as EventGDTLogger?, input as SessionEvent)
    }

    /**
     * Boolean overload: target is cast to IDRequestBody (a null target passes the cast) and is
     * passed on together with the flag.
     */
    override fun onCompletion(success: Boolean) {
        Collector.d(this.target as IDRequestBody?, success)
    }

    /**
     * Continuation overload. Kinds 15 and 16 reach the Crashlytics helpers, and kind 16 needs
     * target to be a CountDownLatch. Any other kind treats target as a Task and passes both tasks
     * to FirebaseRemoteConfig.d.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (this.kind) {
            15 -> SessionReportingCoordinator.b(this.target as SessionReportingCoordinator?, task)
            16 -> Utils.b(this.target as CountDownLatch, task)
            else -> FirebaseRemoteConfig.d(this.target as Task<*>?, task)
        }
    }

    /**
     * Ignores kind. It casts target to ma and error to Throwable; both casts are nullable.
     */
    override fun a(error: Any?): Any? {
        return ma.a(this.target as ma?, error as Throwable?)
    }

    /**
     * RxJava filter: the returned Boolean decides whether the value passes. Kind 19 tests
     * FetchEligibleCampaignsResponse values through CampaignCacheClient.c, and every other kind
     * tests ThickContent through InAppMessageStreamManager.r.
     */
    override fun test(value: Any): Boolean {
        return when (this.kind) {
            19 -> CampaignCacheClient.c(this.target as CampaignCacheClient?, value as FetchEligibleCampaignsResponse)
            else -> InAppMessageStreamManager.r(this.target as InAppMessageStreamManager?, value as CampaignProto.ThickContent?)
        }
    }

    /**
     * Response overload: both target and response are cast to nullable Response and passed to
     * Collector.b.
     */
    override fun onCompletion(response: Any?) {
        Collector.b(this.target as Response?, response as Response?)
    }

    /**
     * Handles a thumbnail click by logging the issue-overview page-click event and then opening
     * the issue. Both calls use item.pageIndex, so a thumbnail for page 3 logs page 3 and opens
     * page 3.
     */
    override fun onItemClicked(item: ThumbnailItem, position: Int) {
        val fragment = this.target as IssueOverviewFragment
        fragment.reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView,
            CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewPageClick,
            item.pageIndex
        )
        // Runs after reportEvent, so the click is reported before navigation starts.
        fragment.openIssue(item.pageIndex)
    }

    /**
     * Ignores kind and hands the reward item to y7.a, with target cast to y7.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        y7.a(this.target as y7, rewardItem)
    }

    /**
     * Runs once for each listener that ListenerSet notifies. Kind 8 sends target as a MediaItem,
     * kind 7 as PlaybackParameters and any other kind as a Timeline, each to its matching
     * CastPlayer helper.
     */
    override fun invoke(listener: Any?) {
        when (this.kind) {
            8 -> CastPlayer.o(this.target as MediaItem?, listener as Player.Listener?)
            7 -> CastPlayer.m(this.target as PlaybackParameters?, listener as Player.Listener?)
            else -> CastPlayer.c(this.target as Timeline?, listener as Player.Listener?)
        }
    }

    /**
     * Completable source: kind 25 hands the emitter to ApplicationMonitor.a. Any other kind clears
     * unused podcasts through the repository's DAO on the subscribing thread.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (this.kind) {
            25 -> ApplicationMonitor.a(this.target as ApplicationMonitor?, emitter)
            else -> {
                (target as PodcastRepoImpl).podcastDao.clearUnusedPodcasts()
                // Completion is signalled only after the clear has returned. If the DAO call
                // throws, onComplete is never reached; under Completable.create, the exception
                // reaches the subscriber as an error instead.
                emitter.onComplete()
            }
        }
    }

    /**
     * Ignores kind and maps a microsecond time to a FLAC sample number. For example, with a 44,100
     * Hz stream, 2,000,000 µs gives sample 88,200.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (this.target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Bridges a Play services Task into the CompletableDeferred held in target. Failure is checked
     * first, because reading task.result on a failed task throws. A cancelled task has no
     * exception, so cancellation is tested next and cancels the deferred instead of completing it.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val deferred = this.target as CompletableDeferred<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                deferred.cancel()
            } else {
                deferred.complete(task.result)
            }
        } else {
            deferred.completeExceptionally(exception)
        }
    }
}
