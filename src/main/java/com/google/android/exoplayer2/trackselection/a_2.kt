/*
 * Adapts one object to many unrelated callback interfaces, so one class can serve wherever any of
 * them is expected. Each override casts primary and secondary to the types that callback needs and
 * forwards to them. No state is kept beyond the three constructor values. Where an interface has
 * several behaviours, mode picks the branch, and any mode not matched falls to the last branch. An
 * instance built with objects of the wrong types for the callback that is invoked fails with a
 * ClassCastException at the first cast.
 */
package com.google.android.exoplayer2.trackselection

import app.dispatch2.DispatchRunnable

import android.app.Activity
import android.content.Context
import android.view.View

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.brightcove.player.view.BrightcoveVideoView
import com.valtalia.enews.authentication.CCIRequestCallback
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard
import com.startapp.sdk.internal.r7

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.apache.commons.lang3.Functions
import org.json.JSONObject
import org.prebid.mobile.LogUtil
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.OnCompleteListener2
import org.prebid.mobile.ResultCode
import org.prebid.mobile.api.data.FetchDemandResult
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener
import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.rendering.bidding.loader.BidLoader
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker
import org.prebid.mobile.tasksmanager.TasksManager

import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.utils.AppSessionSettings
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeViewImpl
import sg.com.selsadex.app.views.bnavigation.play.BasePlaySectionSecondaryViewImpl
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl
import sg.com.selsadex.app.views.shortvideo.ShortVideoViewImpl
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.models.DownloadRequest
import sg.com.selsadex.dalvovik.models.PageDownload
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.podcast.data.db.PodcastItem
import sg.com.selsadex.podcast.data.db.PodcastRepoImpl

import timber.log.Timber

import codeless.AppIdFetchTask

/**
 * Shared callback implementation; [mode] selects which behaviour an instance performs,
 * [primary] and [secondary] hold the objects it works on.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
  val mode: Int,
  val primary: Any?,
  val secondary: Any?
) : DefaultTrackSelector.TrackInfo.Factory<Nothing>,
  FirebaseInAppMessagingDisplay,
  Continuation<Any?, Any?>,
  ObservableOnSubscribe<Any?>,
  r7,
  SingleOnSubscribe<Any?>,
  CCIRequestCallback,
  Functions.FailableSupplier<Any?, Throwable>,
  Functions.FailableRunnable<Throwable>,
  OnCompleteListener,
  BidLoader.BidRefreshListener,
  ViewIndexingTrigger.OnShakeListener,
  TabLayoutMediator.TabConfigurationStrategy,
  EventListener,
  MaybeOnSubscribe<Any?>,
  FileDownloadTask.Callback {

  /**
   * The model and rule file are set on the handler before its runnable in h is run, so the
   * runnable sees both; a null runnable is skipped.
   */
  override fun onComplete(file: File) {
    val slave = primary as ModelManager.TaskHandler
    slave.model = secondary as Model?
    slave.ruleFile = file
    val runnable = slave.h
    runnable?.run()
  }

  /**
   * Mode 21 prepares a page download and any other mode prepares a zip download. Every path ends
   * the emitter exactly once, with either onSuccess or onComplete.
   */
  @Throws(NoSuchAlgorithmException::class)
  override fun subscribe(emitter: MaybeEmitter<Any?>) {
    when (mode) {
      21 -> {
        val downloadRequest = primary as DownloadRequest
        val request = Request(downloadRequest.url, downloadRequest.folder, downloadRequest.filename)
        request.fileAction = FileAction.Replace
        val id = request.id
        val pageDownloader = secondary as PageDownloader
        val download = PageDownload()
        download.downloadId = id
        download.publication = downloadRequest.publication
        download.date = downloadRequest.date
        download.folderPath = downloadRequest.folder
        download.filename = downloadRequest.filename
        download.createdDate = Calendar.getInstance().timeInMillis
        download.version = downloadRequest.version
        download.status = Status.IDLE
        val file = File(downloadRequest.folder, downloadRequest.filename)
        // An existing file whose size hash matches the requested version is reused.
        if (file.exists()) {
          // The version is compared with the MD5 of the file length written as a decimal string;
          // for example, a 1024-byte file is hashed from the text "1024".
          val md5 = Athena.encryptToMD5(file.length().toString())
          if (downloadRequest.version == md5) {
            // On a match, the record is emitted without being inserted or enqueued, so no new
            // download starts.
            emitter.onSuccess(download)
            return
          }
        }
        // Otherwise any stale file is removed first; if the file is absent, this does nothing. The
        // Replace download then starts from an empty slot.
        file.delete()
        (pageDownloader.repoDelegate.value as PageDownloaderRepoImpl).insert(download)
        pageDownloader.downloadManager.enqueue(request)
        // Success is emitted as soon as the request is queued, while the record is still IDLE, not
        // when the download finishes.
        emitter.onSuccess(download)
      }
      else -> {
        val zipDownloader = primary as ZipDownloader
        val repo = zipDownloader.repo()
        // blockingGet blocks the subscribing thread until the repository answers. When no record
        // is stored for this publication and date, a fresh ZipDownload is used for the comparison.
        val downloadRequest = secondary as DownloadRequest
        // Nothing to download when the stored zip already has the requested version.
        if (repo.get(downloadRequest.publication, downloadRequest.date)
            .blockingGet(ZipDownload()).version == downloadRequest.version
        ) {
          // Completing without a value gives downstream an empty Maybe, which means nothing new
          // was queued.
          emitter.onComplete()
        } else {
          val request = Request(downloadRequest.url, downloadRequest.folder, downloadRequest.filename)
          request.fileAction = FileAction.Replace
          val id = request.id
          val download = ZipDownload()
          download.downloadId = id
          download.publication = downloadRequest.publication
          download.date = downloadRequest.date
          download.folderPath = downloadRequest.folder
          download.filename = downloadRequest.filename
          download.createdDate = Calendar.getInstance().timeInMillis
          download.version = downloadRequest.version
          download.status = Status.IDLE
          zipDownloader.repo().insert(download)
          zipDownloader.downloadManager.enqueue(request)
          emitter.onSuccess(download)
        }
      }
    }
  }

  /**
   * Mode 12 sends the result on to the main thread. Any other mode converts the code and hands it
   * to a fetch listener.
   */
  override fun onComplete(code: ResultCode?) {
    when (mode) {
      12 -> {
        val instance = TasksManager.getInstance()
        // The keywords map and the listener may be null; they are passed along unchecked.
        val keywords = secondary as HashMap<*, *>?
        val listener = primary as OnCompleteListener2?
        instance.executeOnMainThread(DispatchRunnable(listener, 27, code, keywords))
      }
      else -> {
        // A null code throws here. Most codes map to the value of the same name, but
        // PREBID_SERVER_ERROR becomes SERVER_ERROR.
        val result = when (code!!) {
          ResultCode.SUCCESS -> FetchDemandResult.SUCCESS
          ResultCode.INVALID_ACCOUNT_ID -> FetchDemandResult.INVALID_ACCOUNT_ID
          ResultCode.INVALID_CONFIG_ID -> FetchDemandResult.INVALID_CONFIG_ID
          ResultCode.INVALID_CONTEXT -> FetchDemandResult.INVALID_CONTEXT
          ResultCode.INVALID_HOST_URL -> FetchDemandResult.INVALID_HOST_URL
          ResultCode.INVALID_SIZE -> FetchDemandResult.INVALID_SIZE
          ResultCode.INVALID_AD_OBJECT -> FetchDemandResult.INVALID_AD_OBJECT
          ResultCode.NO_BIDS -> FetchDemandResult.NO_BIDS
          ResultCode.PREBID_SERVER_ERROR -> FetchDemandResult.SERVER_ERROR
          ResultCode.TIMEOUT -> FetchDemandResult.TIMEOUT
          ResultCode.NETWORK_ERROR -> FetchDemandResult.NETWORK_ERROR
          // An invalid native request, like any code not listed, is logged and then reported as
          // NETWORK_ERROR.
          ResultCode.INVALID_NATIVE_REQUEST -> {
            LogUtil.error("MediationNativeAdUnit", "Invalid native request!")
            FetchDemandResult.NETWORK_ERROR
          }
          else -> {
            LogUtil.error("MediationNativeAdUnit", "Something went wrong!")
            FetchDemandResult.NETWORK_ERROR
          }
        }
        (secondary as OnFetchCompleteListener).onComplete(result)
      }
    }
  }

  /**
   * All emission is delegated to the provider's static helper, which receives the provider, the
   * context and the emitter.
   */
  override fun subscribe(emitter: ObservableEmitter<Any?>) {
    NetworkConnectivityProviderImpl.a(
      primary as NetworkConnectivityProviderImpl?,
      secondary as Context?,
      emitter
    )
  }

  /**
   * The podcast is stored synchronously on the subscribing thread, and the same item object is
   * then emitted.
   */
  override fun subscribe(it: SingleEmitter<Any?>) {
    val dao = (primary as PodcastRepoImpl).dao
    val item = secondary as PodcastItem
    dao.addPodcast(item)
    it.onSuccess(item)
  }

  /**
   * A value that is not a Boolean (or null) throws before the banner helper is called.
   */
  override fun a(value: Any?): Any? {
    val flag = value as Boolean?
    return BannerStandard.f(primary as BannerStandard?, secondary as String?, flag)
  }

  /**
   * When k is set, it is cleared and true is returned, so that one call passes without the
   * visibility or screen checks.
   */
  override fun canPerformRefresh(): Boolean {
    val bannerView = primary as BannerView
    if (bannerView.k) {
      bannerView.k = false
      return true
    }
    // Otherwise a refresh needs both the screen to be on and the visibility checker to accept the
    // banner.
    val screenOn = bannerView.g.isScreenOn
    return (secondary as VisibilityChecker).isVisibleForRefresh(bannerView) && screenOn
  }

  /**
   * Mode 0 passes an int array to b, and any other mode passes a string to e. The result is cast
   * unchecked to List<Nothing>.
   */
  override fun create(rendererIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<Nothing> {
    return when (mode) {
      0 -> DefaultTrackSelector.b(
        primary as DefaultTrackSelector.Parameters?,
        secondary as IntArray?,
        rendererIndex,
        trackGroup,
        formatSupport
      )
      else -> DefaultTrackSelector.e(
        primary as DefaultTrackSelector.Parameters?,
        secondary as String?,
        rendererIndex,
        trackGroup,
        formatSupport
      )
    } as List<Nothing>
  }

  /**
   * The message and callbacks go to the display's static helper together with the activity held in
   * secondary.
   */
  override fun displayMessage(message: InAppMessage?, callbacks: FirebaseInAppMessagingDisplayCallbacks?) {
    com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
      primary as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay?,
      secondary as Activity?,
      message,
      callbacks
    )
  }

  /**
   * Applies the function in primary to secondary; anything the function throws propagates to the
   * caller.
   */
  override fun get(): Any? {
    return (primary as Functions.FailableFunction<Any?, Any?, Throwable>).apply(secondary)
  }

  /**
   * The tab position indexes the list in secondary. A position out of range, or an element that is
   * not a SectionItem, throws.
   */
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    when (mode) {
      16 -> {
        val item = (secondary as List<*>)[position] as SectionItem
        (primary as BaseViewPagerHomeViewImpl).displayTabItem(tab, item, position)
      }
      else -> {
        // Same lookup as mode 16, but the tab is rendered by the play section view.
        val item = (secondary as List<*>)[position] as SectionItem
        (primary as BasePlaySectionSecondaryViewImpl).displayTabItem(tab, item, position)
      }
    }
  }

  /**
   * Both callbacks receive the same result, primary first. If the first one throws, the second is
   * never called.
   */
  override fun onResult(success: Boolean, response: JSONObject?) {
    val requestCallback = primary as CCIRequestCallback
    val requestCallbackForUI = secondary as CCIRequestCallback
    requestCallback.onResult(success, response)
    requestCallbackForUI.onResult(success, response)
  }

  /**
   * Every step runs under CrashShieldHandler: once CodelessManager is flagged as crashing, the
   * method returns early, and any throwable is reported to the handler instead of propagating.
   */
  override fun onShake() {
    val appId = secondary as String?
    if (CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
      return
    }
    try {
      // A null app id throws here; the throwable is reported and nothing further runs.
      appId!!
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
      return
    }
    val fetchedSettings = primary as FetchedAppSettings?
    try {
      // Null settings count as codeless events being disabled, and the SDK's codeless setup must
      // also be enabled.
      val codelessEventsEnabled = fetchedSettings != null && fetchedSettings.codelessEventsEnabled
      val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
      if (codelessEventsEnabled && codelessSetupEnabled) {
        val manager = CodelessManager
        if (CrashShieldHandler.isObjectCrashing(manager)) {
          return
        }
        try {
          // Only one codeless session check may run at a time.
          if (CodelessManager.g) {
            return
          }
          // The flag is set before the task is submitted, so a second shake that arrives meanwhile
          // returns at the check above.
          CodelessManager.g = true
          FacebookSdk.getExecutor().execute(AppIdFetchTask(appId, 1))
        } catch (e: Throwable) {
          CrashShieldHandler.handleThrowable(e, manager)
        }
      }
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
    }
  }

  /**
   * Mode 18 switches the article video to its replay state, and mode 19 reapplies the mute setting
   * and starts the player. Any other mode handles completion of a short video.
   */
  override fun processEvent(event: Event?) {
    when (mode) {
      18 -> {
        val impl = primary as ArticleDetailsFragmentViewDefaultImpl
        val view = secondary as View
        impl.getReplayButton(view).visibility = View.VISIBLE
        impl.getVideoFrameOverlay(view).visibility = View.VISIBLE
        impl.getPlayButton(view).visibility = View.GONE
        impl.getAudioButton(view).visibility = View.GONE
        // A progress of 100 shows the bar as full after playback ends.
        impl.getVideoProgressBar(view).progress = 100
      }
      19 -> {
        val mediaPlayerMuted = AppSessionSettings.isMediaPlayerMuted
        (primary as ArticleDetailsFragmentViewDefaultImpl).updateVideoAudioState(mediaPlayerMuted)
        (secondary as BrightcoveExoPlayerVideoView).start()
      }
      else -> {
        Timber.d("eventEmitter COMPLETED")
        val impl = primary as ShortVideoViewImpl
        // Playback is reset and replayed before completion is tracked, so the tracker fires once
        // the replay is already under way.
        impl.resetPlayback()
        impl.replayVideo()
        val type = ContentType.SHORT_VIDEO
        val unit = DurationUnit.MILLISECONDS
        // The same millisecond duration is converted twice and passed as both duration arguments
        // of onVideoComplete.
        val duration = impl.durationMs.toDuration(unit)
        val duration1 = impl.durationMs.toDuration(unit)
        val contentTitle = impl.contentTitle
        impl.tracker.onVideoComplete(type, duration, duration1, impl.videoUrl, contentTitle)
        val binding = impl.binding
        binding.mediaController.playheadDuration.text =
          Utils.getVideoDurationInFormat((secondary as BrightcoveVideoView).durationLong)
        binding.mediaController.seekbar.progress = 100
      }
    }
  }

  /**
   * Passes secondary to the consumer in primary; any throwable propagates to the caller.
   */
  override fun run() {
    (primary as Functions.FailableConsumer<Any?, Throwable>).accept(secondary)
  }

  /**
   * Mode 3 passes a Date and mode 4 passes a map to the fetch handler's helpers. Any other mode
   * forwards a second Task to the realtime client. The continuation returns whatever the chosen
   * helper returns.
   */
  override fun then(task: Task<Any?>): Any? {
    return when (mode) {
      3 -> ConfigFetchHandler.c(primary as ConfigFetchHandler?, secondary as Date?, task)
      4 -> ConfigFetchHandler.d(primary as ConfigFetchHandler?, secondary as HashMap<*, *>?, task)
      else -> ConfigRealtimeHttpClient.a(primary as ConfigRealtimeHttpClient?, secondary as Task<*>?, task)
    }
  }
}
