/*
 * Adapts a single target object to many listener and callback interfaces, so one instance can be
 * handed to whichever library expects that interface. Every callback casts target to the one type
 * it needs and forwards the event to it, so calling a method whose expected type does not match
 * target throws ClassCastException. Only onActivityResult and onCompleted read kind to choose
 * between targets. target and kind are fixed when the object is built, and the class keeps no
 * other state, so the order of calls does not matter.
 */
package org.apache.commons.io

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import java.io.File
import callbacks3.DispatchLambda
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.apache.commons.lang3.Functions
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.bidding.loader.BidLoader
import org.prebid.mobile.rendering.utils.broadcast.local.EventForwardingLocalBroadcastReceiver
import org.prebid.mobile.rendering.utils.device.DeviceVolumeObserver
import org.prebid.mobile.rendering.utils.helpers.RefreshTriggered
import org.prebid.mobile.rendering.views.base.BaseAdView
import org.prebid.mobile.rendering.views.webview.mraid.JsExecutor
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.appreview.AppReviewManager
import sg.com.selsadex.app.data.db.repo.search.SearchRepoImpl
import sg.com.selsadex.app.utils.navigateSafe
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.app.views.bnavigation.home.HomeFragment
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewPagerAdapter
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.app.views.search.compose.components.SearchContentLambda
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

/**
 * Shared callback holder: [target] is the object it works on and [kind] selects the behaviour
 * for callbacks that are used in more than one place.
 */
class SharedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : IOFunction<Any?, Any?>,
    Functions.FailableSupplier<Any?, Throwable>,
    NodeVisitor,
    EventForwardingLocalBroadcastReceiver.EventForwardingBroadcastListener,
    DeviceVolumeObserver.DeviceVolumeListener,
    RefreshTriggered,
    OnCompleteListener<Any?>,
    SingleOnSubscribe<Boolean?>,
    OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener,
    Predicate<Any>,
    FileDownloadTask.Callback,
    LottieNetworkCacheProvider,
    DaemonRequest.Callback {

    /**
     * The task's result and outcome are not read, so the time is written whenever the review flow
     * completes, whatever its result.
     */
    override fun onComplete(task: Task<Any?>) {
        Timber.d(">>> AppReviewManager: user finished the review flow")
        // The value is wall-clock milliseconds since the epoch, stored as a long under
        // "app_review_last_rated_time".
        val currentTimeMillis = System.currentTimeMillis()
        val storage = (target as AppReviewManager).storageProviderLazy.value
        storage.setLong("app_review_last_rated_time", currentTimeMillis)
    }

    /**
     * target must be a list of ModelManager.TaskHandler. The downloaded file is built into a
     * Model, and if the build returns null no handler is touched and no rule download starts.
     */
    override fun onComplete(file: File) {
        val handlers = target as List<*>
        val model = Model.Companion.build(file)
        if (model != null) {
            @Suppress("UNCHECKED_CAST")
            for (handler in handlers as List<ModelManager.TaskHandler>) {
                // Names the rule file after the handler's use case and version, for example use
                // case "A" and version 2 give "A_2_rule". It is saved in the same directory as the
                // model file.
                val ruleKey = handler.useCase + "_" + handler.versionId + "_rule"
                val ruleUri = handler.ruleUri
                // The model is assigned only once the rule file has arrived, so a handler gets its
                // model and rule file together.
                val ruleCallback = FileDownloadTask.Callback { ruleFile -> handler.model = model; handler.ruleFile = ruleFile }
                // A handler without a ruleUri starts no download, so its model and ruleFile are
                // left as they were.
                if (ruleUri != null) FileDownloadTask(ruleUri, File(file.parentFile, ruleKey), ruleCallback).execute()
            }
        }
    }

    /**
     * Returns the target stream itself and ignores t. The cast only checks that target is an
     * UnsynchronizedByteArrayOutputStream.
     */
    override fun apply(t: Any?): Any? {
        return target as UnsynchronizedByteArrayOutputStream
    }

    override fun get(): Any? {
        // Whatever call() throws propagates unchanged as this supplier's Throwable.
        return (target as Functions.FailableCallable<*, *>).call()
    }

    override fun getCacheDir(): File {
        // Puts the network cache in a fixed subfolder of the context's cache directory, so the
        // system may delete it when it clears caches.
        return File((target as Context).cacheDir, "lottie_network_cache")
    }

    override fun handleRefresh() {
        val bidLoader = target as BidLoader
        // The checks run in a fixed order: a null b, then a null f, then a listener that refuses
        // the refresh. Each one stops before load(), and only the last one reschedules.
        if (bidLoader.b == null) {
            LogUtil.error("BidLoader", "handleRefresh(): Failure. AdConfiguration is null")
            return
        }
        val refreshListener = bidLoader.f
        if (refreshListener == null) {
            LogUtil.error("BidLoader", "RefreshListener is null. No refresh or load will be performed.")
            return
        }
        // When refreshing is not possible now, the timer is set up again, so another attempt comes
        // later instead of the refresh being dropped.
        if (!refreshListener.canPerformRefresh()) {
            LogUtil.debug("BidLoader", "handleRefresh(): Loading skipped, rescheduling timer. View is not visible.")
            bidLoader.setupRefreshTimer()
            return
        }
        LogUtil.debug("BidLoader", "refresh triggered: load() being called ")
        // Reached only when b and f are non-null and the listener allows the refresh.
        bidLoader.load()
    }

    override fun head(node: Node, depth: Int) {
        // Only DataNode content, such as script or style text, is collected. It is appended in the
        // order the traversal visits nodes, and nothing is added between nodes.
        if (node is DataNode) (target as StringBuilder).append(node.wholeData)
    }

    /**
     * kind selects the target: 9 is AccountFragment, 11 is HomeFragment, and any other value is
     * ArticleDetailsFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            9 -> {
                // A cancelled result does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as AccountFragment).findNavController()
                        .navigateSafe(AppResources.id.action_navigation_home)
                }
            }
            11 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as HomeFragment).viewModel.load()
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // Missing data gives an empty id and a position of 0, and an empty id does
                    // nothing further.
                    val inputId = data?.getStringExtra("videoId") ?: ""
                    var playbackTime = 0L
                    if (data != null) {
                        playbackTime = data.getLongExtra("videoPlaybackPosition", 0L)
                    }
                    // Example: videoId "v1" with a position of 15000 resumes playback with
                    // Play(15000), but only when autoplay is enabled.
                    if (inputId.length > 0) {
                        val fragment = target as ArticleDetailsFragment
                        val autoplayUseCase = fragment.settingsVideoAutoplayUseCaseLazy
                        if (autoplayUseCase.value.isVideoAutoplayEnabled() &&
                            autoplayUseCase.value.isVideoAutoplayEnabled()
                        ) {
                            fragment.articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Play(playbackTime))
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // The view's params must be ConstraintLayout.LayoutParams, or the cast fails. They are
        // changed in place and then reassigned.
        val layoutParams: ViewGroup.MarginLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
        val top = statusBarInsets.top
        // The new margin is the dimension resource plus the status bar's top inset, for example 16
        // px + 24 px = 40 px. Because the margin is recomputed from the resource each time,
        // repeated inset dispatches do not add up.
        layoutParams.topMargin = (target as ShortVideoPlayerActivity).resources
            .getDimensionPixelSize(AppResources.dimen.short_video_close_button_margin_top) + top
        // Assigning layoutParams back makes the view apply the new margin.
        v.layoutParams = layoutParams
        // The insets are returned unconsumed, so other views and listeners still receive them.
        return insets
    }

    /**
     * kind selects the dialog: 19 is choose, 20 is create, and any other value is switch. If that
     * dialog has no callback, the response is dropped.
     */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun onCompleted(graphResponse: GraphResponse) {
        val response = graphResponse
        when (kind) {
            19 -> {
                val dialog = target as ContextChooseDialog
                val callback = callbackOf<ContextChooseDialog.Result>(dialog)
                if (callback != null) {
                    val error = response.error
                    // A response that carries an error goes to onError with only its message.
                    // Otherwise the whole response is wrapped in the dialog's Result.
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(ContextChooseDialog.Result(response))
                    }
                }
            }
            20 -> {
                val dialog = target as ContextCreateDialog
                val callback = callbackOf<ContextCreateDialog.Result>(dialog)
                if (callback != null) {
                    val error = response.error
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(ContextCreateDialog.Result(response))
                    }
                }
            }
            else -> {
                val dialog = target as ContextSwitchDialog
                val callback = callbackOf<ContextSwitchDialog.Result>(dialog)
                if (callback != null) {
                    val error = response.error
                    if (error != null) {
                        callback.onError(FacebookException(error.errorMessage))
                    } else {
                        callback.onSuccess(ContextSwitchDialog.Result(response))
                    }
                }
            }
        }
    }

    /** The dialog's callback, which the library keeps private. */
    @Suppress("UNCHECKED_CAST")
    private fun <R> callbackOf(dialog: Any): FacebookCallback<R>? =
        dialog.javaClass.getDeclaredField("callback").also { it.isAccessible = true }.get(dialog) as FacebookCallback<R>?

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The pager's adapter must be PlaySectionViewPagerAdapter. Each tab's label and look are
        // delegated to it by position.
        val adapter = (target as ViewPager2).adapter
        (adapter as PlaySectionViewPagerAdapter).displayTabItem(tab, position)
    }

    /**
     * The volume is passed on as it is, including null.
     */
    override fun onDeviceVolumeChanged(volume: Float?) {
        (target as JsExecutor).executeAudioVolumeChange(volume)
    }

    /**
     * The broadcast action is passed on as it is, including null.
     */
    override fun onEvent(action: String?) {
        (target as BaseAdView).handleBroadcastAction(action)
    }

    /**
     * target can be any function with no parameters, and its return value is discarded.
     */
    override fun onRefresh() {
        (target as Function0<*>).invoke()
    }

    /**
     * The task's result is passed straight to the DispatchLambda.
     */
    override fun onSuccess(result: Any?) {
        (target as DispatchLambda).invoke(result)
    }

    /**
     * The emitter signals true only after clear returns. If clear throws, the Single created from
     * this source reports the exception as an error instead.
     */
    override fun subscribe(emitter: SingleEmitter<Boolean?>) {
        (target as SearchRepoImpl).dao.clear("")
        emitter.onSuccess(true)
    }

    override fun test(t: Any): Boolean {
        // Both branches call the same lambda, so kind changes nothing here.
        return when (kind) {
            // The lambda's result must be a Boolean, or the cast throws ClassCastException.
            15 -> (target as SearchContentLambda).invoke(t) as Boolean
            else -> (target as SearchContentLambda).invoke(t) as Boolean
        }
    }
}
