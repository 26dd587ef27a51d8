/*
 * Packages one deferred call and its inputs into a Runnable, so it can be handed to an executor or
 * handler and run later. The constructor stores a receiver, an integer selector and two untyped
 * arguments. run() switches on the selector, casts each value to the type its branch expects, and
 * forwards them to a single library or app call. Branches share no state and nothing is returned,
 * so any result travels through callbacks, futures or the receiver. Callers must pair each
 * selector with arguments of matching types, because a mismatch fails only when run() executes, on
 * whichever thread runs it.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.f_2
import androidx.emoji2.text.g_2
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.d_2
import androidx.fragment.app.h_2
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.brightcove.player.event.EventEmitterImpl
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.cyvinex.s2s.heartbeat.Heartbeat
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.newrelic.agent.android.activity.NamedActivity
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.measurement.MeasurementEngine
import com.newrelic.agent.android.measurement.MeasurementPool
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.internal.a0_2
import com.startapp.sdk.internal.m1_2
import iap.PurchaseHistoryTask
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import org.prebid.mobile.OnCompleteListener2
import org.prebid.mobile.ResultCode
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [arg1] and [arg2].
 */
class DispatchRunnable(val target: Any?, val kind: Int, val arg1: Any?, val arg2: Any?) : Runnable {
    /**
     * Any selector outside 0–27, including a negative one, falls into the else branch and is
     * treated as the purchase-history case.
     */
    override fun run() {
        // Branch 27 is the only one that sets this. It stays null unless that branch receives a
        // non-empty map, so the listener there sees null rather than an empty map.
        var resultDataCopy: Map<*, *>? = null
        when (kind) {
            0 -> {
                // Branch 0 starts EmojiCompat metadata loading on the supplied executor and
                // reports failure through the supplied callback.
                val callback = arg1 as EmojiCompat.MetadataRepoLoaderCallback
                val executor = arg2 as ThreadPoolExecutor
                val loader = target as g_2
                try {
                    // DefaultEmojiCompatConfig.create returns null when no font provider is found.
                    // The elvis turns that into an exception, so the one catch below reports both
                    // that case and any synchronous load failure.
                    val emojiCompatConfig = DefaultEmojiCompatConfig.create(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // Loading runs on the caller's executor, which this branch then owns and must
                    // shut down on failure.
                    emojiCompatConfig.setLoadingExecutor(executor)
                    // The loader receives the callback and the executor together, so later stages
                    // can use both.
                    emojiCompatConfig.getMetadataRepoLoader().load(f_2(callback, executor))
                } catch (t: Throwable) {
                    // The callback is told before the executor is shut down. After the shutdown,
                    // the executor accepts no further tasks.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            1 -> {
                // Branches 1 and 2 have the same shape: each writes the Status for an article id
                // through its repository's dao, one for page downloads and one for zip downloads.
                val repo = target as PageDownloaderRepoImpl
                val articleId = arg1 as String
                val status = arg2 as Status
                repo.dao.updateStatus(articleId, status)
            }
            2 -> {
                val repo = target as ZipDownloaderRepoImpl
                val articleId = arg1 as String
                val status = arg2 as Status
                repo.dao.updateStatus(articleId, status)
            }
            3 -> {
                // Branch 3 ends the view's transition on its container first. Only then is the
                // effect on the transition info's operation marked complete.
                val container = target as ViewGroup
                val view = arg1 as View
                val fragmentTransitionInfo = arg2 as d_2
                // endViewTransition pairs with an earlier startViewTransition on the same
                // container, which let the view remain drawn while its effect ran.
                container.endViewTransition(view)
                val animationInfo = fragmentTransitionInfo.c
                animationInfo.operation.completeEffect(fragmentTransitionInfo)
            }
            4 -> {
                // Branch 4 sends the shared-element callback for the fragments of two operations.
                val operationBuilder = target as SpecialEffectsController.Operation
                val baseBuilder = arg1 as SpecialEffectsController.Operation
                val effect = arg2 as h_2
                // The two fields of the effect object are passed through as given. The trailing
                // false marks this as the end notification, not the start.
                FragmentTransition.callSharedElementStartEnd(operationBuilder.fragment, baseBuilder.fragment, effect.o, effect.n, false)
            }
            5 -> {
                // Branch 5 returns its result only by filling the Rect in place. The caller must
                // keep its own reference to that Rect to read the screen bounds after run().
                val impl = target as FragmentTransitionImpl
                val view = arg1 as View
                val out = arg2 as Rect
                impl.getBoundsOnScreen(view, out)
            }
            6 -> {
                val impl = target as EventEmitterImpl
                val event = arg1 as String
                val map = arg2 as Map<*, *>
                // Forwards the emitter, event name and map unchanged.
                EventEmitterImpl.a(impl, event, map)
            }
            7 -> {
                // Branch 7 exchanges the login code. Each run reports exactly one onComplete: with
                // the parameters and a null error on success, or with null parameters and the
                // exception on failure.
                val handler = target as CustomTabLoginMethodHandler
                val request = arg1 as LoginClient.Request
                val extras = arg2 as Bundle
                try {
                    val callbackParameters = handler.processCodeExchange(request, extras)
                    handler.onComplete(request, callbackParameters, null)
                } catch (ex: FacebookException) {
                    // Only FacebookException is caught here. Any other exception propagates out of
                    // run().
                    handler.onComplete(request, null, ex)
                }
            }
            8 -> {
                // Branch 8 reports success through handleResultOk and failure through
                // handleResultError.
                val handler = target as NativeAppLoginMethodHandler
                val request = arg1 as LoginClient.Request
                val extras = arg2 as Bundle
                try {
                    // If the exchange throws, handleResultOk is skipped and one of the error paths
                    // below runs instead.
                    val callbackParameters = handler.processCodeExchange(request, extras)
                    handler.handleResultOk(request, callbackParameters)
                } catch (ex: FacebookServiceException) {
                    // This catch must stay ahead of the FacebookException one because it handles
                    // the narrower type. It forwards the server's error type, message and code.
                    val requestError = ex.requestError
                    // The numeric code is passed as text, for example 190 becomes "190".
                    handler.handleResultError(request, requestError.errorType, requestError.errorMessage, java.lang.String.valueOf(requestError.errorCode))
                } catch (ex: FacebookException) {
                    // Generic failures carry only the message. The error type and code are null.
                    handler.handleResultError(request, null, ex.message, null)
                }
            }
            9 -> {
                val heartbeat = target as Heartbeat
                val callback = arg1 as IHeartbeatCallback
                // arg2 must be a boxed Long. A boxed Integer such as 5000 fails this cast even
                // though the number would fit.
                val delay = arg2 as Long
                Heartbeat.a(heartbeat, callback, delay)
            }
            10 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val format = arg1 as Format
                val decoderReuseEvaluation = arg2 as DecoderReuseEvaluation
                // Branches 10, 11, 12 and 15 forward player renderer, DRM and media-source events
                // to their dispatchers unchanged.
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher, format, decoderReuseEvaluation)
            }
            11 -> {
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val eventListener = arg1 as DrmSessionEventListener
                val exception = arg2 as Exception
                DrmSessionEventListener.EventDispatcher.e(eventDispatcher, eventListener, exception)
            }
            12 -> {
                val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
                val eventListener = arg1 as MediaSourceEventListener
                val mediaLoadData = arg2 as MediaLoadData
                MediaSourceEventListener.EventDispatcher.e(eventDispatcher, eventListener, mediaLoadData)
            }
            13 -> {
                val future = target as ListenableFuture<*>
                val outputFuture = arg1 as SettableFuture<*>
                val function = arg2 as AsyncFunction<*, *>
                // Passes the input future, the settable output future and the async function
                // together.
                Util.e(future, outputFuture, function)
            }
            14 -> {
                val outputFuture = target as SettableFuture<*>
                val runnable = arg1 as Runnable
                // arg2 is passed without a cast, so any value, including null, is accepted.
                Util.c(outputFuture, runnable, arg2)
            }
            15 -> {
                val eventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val format = arg1 as Format
                val decoderReuseEvaluation = arg2 as DecoderReuseEvaluation
                VideoRendererEventListener.EventDispatcher.i(eventDispatcher, format, decoderReuseEvaluation)
            }
            16 -> {
                val twaLauncher = target as TwaLauncher
                val builder = arg1 as TrustedWebActivityIntentBuilder
                val onLaunchSuccess = arg2 as Runnable
                // The success Runnable is passed on, not run here.
                TwaLauncher.d(twaLauncher, builder, onLaunchSuccess)
            }
            17 -> {
                val callable = target as Callable<*>
                val executor = arg1 as Executor
                val task = arg2 as TaskCompletionSource<*>
                // Passes the callable, the executor and the completion source, which is the object
                // that carries the outcome.
                Utils.e(callable, executor, task)
            }
            18 -> {
                val sessionManager = target as SessionManager
                val context = arg1 as Context
                val session = arg2 as PerfSession
                // Hands the context and the performance session to the session manager.
                SessionManager.a(sessionManager, context, session)
            }
            19 -> {
                val transportManager = target as TransportManager
                val metric = arg1 as GaugeMetric
                val state = arg2 as ApplicationProcessState
                // Branches 19–21 differ only in the metric type they cast to and the static member
                // they call. Each carries the metric together with the application process state.
                TransportManager.f(transportManager, metric, state)
            }
            20 -> {
                val transportManager = target as TransportManager
                val metric = arg1 as TraceMetric
                val state = arg2 as ApplicationProcessState
                TransportManager.c(transportManager, metric, state)
            }
            21 -> {
                val transportManager = target as TransportManager
                val metric = arg1 as NetworkRequestMetric
                val state = arg2 as ApplicationProcessState
                TransportManager.d(transportManager, metric, state)
            }
            22 -> {
                val consumer = target as BiConsumer<*, *>
                val str = arg1 as String
                val value = arg2 as ConfigContainer
                // Forwards the consumer with the parameter name and the config container.
                ConfigGetParameterHandler.a(consumer, str, value)
            }
            23 -> {
                // In this branch target is a String, and it is passed as the first argument.
                val navController = target as String
                val args = arg1 as NavOptions
                val extras = arg2 as Navigator.Extras
                NavigationController.f(navController, args, extras)
            }
            24 -> {
                val measurementEngine = target as MeasurementEngine
                val activity = arg1 as NamedActivity
                val activityMeasurementPool = arg2 as MeasurementPool
                // Passes the named activity together with its measurement pool.
                MeasurementEngine.a(measurementEngine, activity, activityMeasurementPool)
            }
            25 -> {
                val listener = target as AdEventListener
                val ad = arg1 as Ad
                val context = arg2 as Context
                // Branches 25 and 26 forward an ad listener with the ad or banner view and a
                // Context.
                a0_2.a(listener, ad, context)
            }
            26 -> {
                val listener = target as BannerListener
                val banner = arg1 as View
                val context = arg2 as Context
                m1_2.a(listener, banner, context)
            }
            27 -> {
                val listener = target as OnCompleteListener2
                val resultCode = arg1 as ResultCode
                val resultData = arg2 as HashMap<*, *>
                // An empty HashMap leaves the value null. A map with one entry becomes an
                // unmodifiable view, and later changes to the HashMap still show through that
                // view.
                if (resultData.size != 0) {
                    resultDataCopy = Collections.unmodifiableMap(resultData)
                }
                // The listener is always called, with either null or a read-only map.
                listener.onComplete(resultCode, resultDataCopy)
            }
            else -> {
                // The billing client wrapper is read from the ref when run() executes, so a value
                // stored in the ref after this Runnable was built is the one used.
                val inAppClientObjectRef = target as Ref.ObjectRef<*>
                val billingClientVersion = arg1 as InAppPurchaseUtils.BillingClientVersion
                val context = arg2 as Context
                // If the auto logger is flagged as crashing, the branch returns without querying.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    return
                }
                try {
                    // A failed cast of the ref's element is caught below, like any other
                    // throwable.
                    val inAppPurchaseBillingClientWrapper = inAppClientObjectRef.element as InAppPurchaseBillingClientWrapper
                    // Queries subscription purchase history. The task receives the billing client
                    // version, the context and the constant 1.
                    inAppPurchaseBillingClientWrapper.queryPurchaseHistory(
                        InAppPurchaseUtils.IAPProductType.SUBS,
                        PurchaseHistoryTask(billingClientVersion, context, 1)
                    )
                } catch (e: Throwable) {
                    // Every throwable in this branch goes to the crash shield for the auto logger
                    // instead of being rethrown.
                    CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                }
            }
        }
    }
}
