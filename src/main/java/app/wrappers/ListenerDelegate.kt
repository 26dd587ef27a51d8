/*
 * Forwards callbacks from many libraries to a single wrapped object. Each callback casts `target`
 * to the type it needs at the moment it is called, so a wrong target type fails with
 * ClassCastException on the first callback, not at construction. Most methods only forward their
 * arguments. The connection-state check, the article toolbar, the crop result screen and the
 * fullscreen toggle hold real logic. Only `getStreamPosition`, `onActivityResult` and
 * `processEvent` read `kind`, and each picks between two target types. No other state is kept.
 */
package app.wrappers

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.trusted.ConnectionHolder
import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.compose.runtime.State
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.compose.ui.platform.findUserSetNextFocus
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.d
import androidx.media2.session.MediaController
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.n_2
import androidx.mediarouter.media.p_2
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.callbacks3.CallbackDispatcher
import com.brightcove.player.controller.VideoPlaybackController
import com.brightcove.player.event.Event
import com.brightcove.player.event.RegisteringEventEmitter
import com.brightcove.player.store.BaseStore
import com.canhub.cropper.CropImageIntentChooser
import com.canhub.cropper.CropImageView
import com.valtalia.enews.activities.narticleview.ArticleTopBarView
import com.valtalia.enews.activities.narticleview.NewArticlePageFragment
import com.valtalia.enews.activities.pageview.digital.span.VideoEnabledWebChromeClient
import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.reader.IReaderView
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.OrientationUtils
import com.valtalia.lib.enews.R
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.cyvinex.s2s.collector.Collector
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.cyvinex.s2s.processor.Processor
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback
import com.cyvinex.s2s.streamPositionManager.StreamPositionManager
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.requery.BlockingEntityStore
import io.requery.util.function.Function
import java.lang.reflect.Type
import kotlin.jvm.functions.Function1
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import okhttp3.Call
import okhttp3.EventListener
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.reflect.Typed
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult
import org.prebid.mobile.rendering.video.VideoCreative
import org.prebid.mobile.rendering.video.VideoCreativeView
import org.prebid.mobile.rendering.views.AdViewManager
import org.prebid.mobile.rendering.views.VolumeControlView

/**
 * Adapts a single target object to many listener interfaces; [kind] selects the
 * behaviour for the methods that are shared by several kinds of target.
 */
@Suppress("UNCHECKED_CAST")
class ListenerDelegate(val target: Any, val kind: Int) :
    CreativeVisibilityTracker.VisibilityTrackerListener,
    VolumeControlView.VolumeControlListener,
    AdViewManager.AdViewManagerInterstitialDelegate,
    ImageRequest.Callback,
    IHeartbeatCallback,
    IStreamPositionCallback,
    EventListener.Factory,
    n_2,
    FlowableOnSubscribe<String>,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    OnSuccessListener<Any?>,
    FailableSupplier<Any?, Throwable>,
    ActivityResultCallback<Any?>,
    CallbackToFutureAdapter.Resolver<TrustedWebActivityServiceConnection>,
    FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
    InputConnectionCompat.OnCommitContentListener,
    ReadOnlyProperty<Any?, Any?>,
    MediaController.ControllerCallbackRunnable,
    NavigationBarView.OnItemSelectedListener,
    Typed<Any>,
    coil.EventListener.Factory, com.brightcove.player.event.EventListener, Function<Any?, Any?>,
    ArticleTopBarView.ArticleTopBarActionListener, VideoEnabledWebChromeClient.ToggledFullscreenCallback,
    CropImageView.OnCropImageCompleteListener {

    /**
     * The request is ignored and the target itself is returned, so every image request shares one
     * listener instance.
     */
    override fun create(request: coil.request.ImageRequest): coil.EventListener {
        return target as coil.EventListener
    }

    /**
     * Any Throwable thrown by the callable passes straight through, as FailableSupplier allows.
     */
    override fun get(): Any? {
        return (target as FailableCallable<*, *>).call()
    }

    /**
     * Like the coil factory, this hands the same listener to every call and ignores the call.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Only a view with an explicit forward-focus id gets a result; 0 and -1 both count as unset
     * and give null. Note that `view` and `start` are passed in swapped order.
     */
    override fun get(start: View, view: View): View? {
        val nextFocusForwardId = view.nextFocusForwardId
        if (nextFocusForwardId != 0 && nextFocusForwardId != -1) {
            return findUserSetNextFocus(view, start, 2)
        }
        return null
    }

    /**
     * All three arguments are passed through unchanged and may be null.
     */
    override fun a(
        controller: MediaRouteProvider.DynamicGroupRouteController?,
        descriptor: MediaRouteDescriptor?,
        collection: Collection<*>?
    ) {
        (target as p_2).g.g(controller, descriptor, collection)
    }

    /**
     * The argument must be a BlockingEntityStore; any other value throws ClassCastException here,
     * before the store is reached.
     */
    override fun apply(o: Any?): Any? {
        return BaseStore.a(target as BaseStore, o as BlockingEntityStore<*>)
    }

    /**
     * Resolves the future according to the holder's connection state `c`. Some states complete it
     * at once, one queues it, and the rest reject it by throwing.
     */
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<TrustedWebActivityServiceConnection>
    ): Any? {
        val holder = target as ConnectionHolder
        when (holder.c) {
            // Not connected yet: the completer is queued in `e` so it can be completed later.
            0 -> holder.e.add(completer)
            1 -> {
                // Connected but with no service in `d` is an inconsistent state, so it throws
                // instead of completing with null.
                val service = holder.d ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
                completer.set(service)
            }
            2 -> throw IllegalStateException("Service has been disconnected.")
            // Rethrows the failure stored on the holder rather than wrapping it.
            3 -> throw holder.f
            else -> throw IllegalStateException("Connection state is invalid")
        }
        // This is the future's debug label, reached only for states 0 and 1. For example, a queued
        // completer gives "ConnectionHolder, state = 0".
        return "ConnectionHolder, state = " + holder.c
    }

    /**
     * Kind 5 asks StreamPositionManager through a StreamPositionCallback target. Every other kind
     * reads the Collector's offset time, so the target type must match the kind.
     */
    override fun getStreamPosition(): Long {
        return when (kind) {
            5 -> StreamPositionManager.b(target as StreamPositionCallback)
            else -> (target as Collector).timeWithOffset
        }
    }

    /**
     * The target must itself be a java.lang.reflect.Type.
     */
    override fun getType(): Type {
        return target as Type
    }

    /**
     * Nothing is cached, so every property read calls `d` again with the target, receiver and
     * property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return d(target, thisRef, property)
    }

    /**
     * Bytes are forwarded as given, including null.
     */
    override fun logEvent(bytes: ByteArray?) {
        TransportClientModule.a(target as Transport<ByteArray>, bytes)
    }

    /**
     * Each button id is checked in turn, and the first match acts and returns. Ids that match
     * nothing are ignored.
     */
    override fun onActionMenuClicked(view: View) {
        val fragment = target as NewArticlePageFragment
        if (view.id == R.id.img_font_size_btn) {
            fragment.showFontSizeOptions()
            return
        }
        if (view.id == R.id.img_share_btn) {
            fragment.shareArticle()
            return
        }
        if (view.id == R.id.img_readout_loud_btn) {
            fragment.showReadoutLoudPlayer(view)
            return
        }
        if (view.id == R.id.img_bookmark_btn) {
            fragment.generateBookmark()
            return
        }
        if (view.id == R.id.img_print_btn) {
            fragment.printArticleSelected()
            return
        }
        // Cutout and text are two modes of one view toggle. Only this branch refreshes the pager.
        if (view.id == R.id.img_article_cutout_view_btn || view.id == R.id.img_article_text_view_btn) {
            val id = view.id
            if (id == R.id.img_article_cutout_view_btn) {
                // The chosen mode's button is disabled and the other is enabled, so the user can
                // only switch to the mode not in use.
                fragment.view?.findViewById<View>(R.id.img_article_cutout_view_btn)?.isEnabled = false
                fragment.view?.findViewById<View>(R.id.img_article_text_view_btn)?.isEnabled = true
                // The stored value is the enum ordinal, not the enum itself.
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()
                    .setCurrentArticleViewType(IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal)
            } else if (id == R.id.img_article_text_view_btn) {
                fragment.view?.findViewById<View>(R.id.img_article_cutout_view_btn)?.isEnabled = true
                fragment.view?.findViewById<View>(R.id.img_article_text_view_btn)?.isEnabled = false
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()
                    .setCurrentArticleViewType(IReaderView.ARTICLE_VIEW_TYPE.TEXT.ordinal)
            }
            // Rebuilds the pages so that they render in the newly stored view type.
            fragment.pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Kind 14 treats the target as a Compose State holding a function. The value is read when the
     * result arrives, so the latest function receives it.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            14 -> ((target as State<*>).value as Function1<Any?, Any?>).invoke(result)
            else -> {
                val activityResult = result as ActivityResult
                val chooser = target as CropImageIntentChooser
                // -1 is Activity.RESULT_OK. Any other code, such as a back press, reports a
                // cancel.
                if (activityResult.resultCode == -1) {
                    // Uses the returned intent's data if present, otherwise falls back to `e`. The
                    // result may still be null if both are absent.
                    val uri: Uri? = activityResult.data?.data ?: chooser.e
                    chooser.b.onSuccess(uri)
                } else {
                    chooser.b.onCancelled()
                }
            }
        }
    }

    /**
     * Returns whatever `a` reports about whether the content was handled.
     */
    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, content, flags, opts)
    }

    /**
     * The response may be null and is passed on as is.
     */
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onCompletion() {
        (target as Processor).createEventHeartbeat()
    }

    /**
     * Switches the screen from crop mode to result mode. The image comes from the view's
     * `croppedImage`, not from `result`.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val cropActivity = target as CropActivity
        val croppedImage: Bitmap? = view.croppedImage
        // Crop, rotate and flip are hidden and share and reset are shown. Print and email follow
        // the embed-kit settings.
        cropActivity.cropMenuItem?.isVisible = false
        cropActivity.printMenuItem?.isVisible =
            CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowPageCropPrintMenu()
        cropActivity.emailMenuItem?.isVisible =
            CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowPageCropEmailMenu()
        cropActivity.shareMenuItem?.isVisible = true
        cropActivity.resetMenuItem?.isVisible = true
        cropActivity.rotateMenuItem?.isVisible = false
        cropActivity.flipMenuItem?.isVisible = false
        // The crop view is hidden before the result image is shown, so the two never appear at the
        // same time.
        view.visibility = View.GONE
        val resultImageView = cropActivity.resultImageView
        // The result view is looked up on first use and cached in `resultImageView`. Later crops
        // reuse the cached view.
        if (resultImageView != null) {
            resultImageView.visibility = View.VISIBLE
            resultImageView.setImageBitmap(croppedImage)
        } else {
            cropActivity.resultImageView =
                cropActivity.findViewById<AppCompatImageView>(R.id.result_image_view).apply {
                    visibility = View.VISIBLE
                    setImageBitmap(croppedImage)
                }
        }
        // The completion event is sent only after the UI has been switched.
        cropActivity.notifyEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropComplete)
    }

    override fun onEventTrigger(trigger: String) {
        ProgrammaticContextualTriggerFlowableModule.a(target as FlowableEmitter<String>, trigger)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(target as NavController, item)
    }

    /**
     * Only MUTED mutes. Any other state, including null, unmutes.
     */
    override fun onStateChange(state: VolumeControlView.VolumeState?) {
        val videoView = target as VideoCreativeView
        if (state == VolumeControlView.VolumeState.MUTED) {
            videoView.mute()
            return
        }
        videoView.unMute()
    }

    /**
     * The success value, possibly null, goes unchanged to the dispatcher.
     */
    override fun onSuccess(result: Any?) {
        (target as CallbackDispatcher).invoke(result)
    }

    override fun onVisibilityChanged(result: VisibilityTrackerResult?) {
        VideoCreative.a(target as VideoCreative, result)
    }

    /**
     * Kind 23 sends events to the VideoPlaybackController. Every other kind sends them to a
     * RegisteringEventEmitter.
     */
    override fun processEvent(event: Event) {
        when (kind) {
            23 -> VideoPlaybackController.a(target as VideoPlaybackController, event)
            else -> RegisteringEventEmitter.a(target as RegisteringEventEmitter, event)
        }
    }

    /**
     * Tells the given callback that the wrapped controller has disconnected.
     */
    override fun run(callback: MediaController.ControllerCallback) {
        callback.onDisconnected(target as MediaController)
    }

    /**
     * The interstitial is shown by the target manager itself.
     */
    override fun showInterstitial() {
        (target as AdViewManager).show()
    }

    /**
     * The emitter goes to the module, which decides how triggers are emitted.
     */
    override fun subscribe(emitter: FlowableEmitter<String>) {
        ProgrammaticContextualTriggerFlowableModule.b(target as ProgrammaticContextualTriggerFlowableModule, emitter)
    }

    /**
     * Entering fullscreen sets the two flags and locks orientation, and leaving clears them and
     * unlocks it.
     */
    override fun toggledFullscreen(fullscreen: Boolean) {
        val activity: Activity = target as FragmentActivity
        // 0x480 = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON
        if (fullscreen) {
            val attributes = activity.window.attributes
            attributes.flags = attributes.flags or 0x480
            // The attributes object is reassigned so the window applies the changed flags.
            activity.window.attributes = attributes
            OrientationUtils.lockOrientation(activity)
            return
        }
        val attributes = activity.window.attributes
        // Clears exactly those bits. For example, flags 0x100 become 0x580 on enter and 0x100 on
        // exit, but a bit already set before entering is cleared as well.
        attributes.flags = attributes.flags and 0x480.inv()
        activity.window.attributes = attributes
        OrientationUtils.unlockOrientation(activity)
    }
}
