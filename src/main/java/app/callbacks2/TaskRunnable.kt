/*
 * Runs one of several deferred jobs chosen by an integer kind, so one Runnable class can carry
 * calls into DefaultScheduler, a MediaSourceEventListener dispatcher, TwaLauncher, MRAID expand
 * handling, billing product queries and a click-label prediction. The constructor only stores an
 * owner and up to three untyped arguments. run() casts them to the types its branch expects and
 * then calls the library. Instances share no state. The later branches catch failures of their
 * library calls, but the argument casts and the first four forwarding branches let exceptions
 * reach whatever thread runs the task.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy
import java.lang.reflect.Proxy
import kotlin.text.OutlinedHelpers
import org.json.JSONObject
import org.prebid.mobile.LogUtil
import org.prebid.mobile.rendering.interstitial.AdExpandedDialog
import org.prebid.mobile.rendering.models.internal.MraidEvent
import org.prebid.mobile.rendering.models.internal.MraidVariableContainer
import org.prebid.mobile.rendering.mraid.methods.CompletedCallBack
import org.prebid.mobile.rendering.mraid.methods.MraidController
import org.prebid.mobile.rendering.mraid.methods.MraidExpand
import org.prebid.mobile.rendering.views.webview.WebViewBase
import org.prebid.mobile.rendering.views.webview.mraid.BaseJSInterface

/**
 * kind selects the branch of run(): 0 to 7 each have their own, and any other value runs the
 * prediction branch. owner and arg1..arg3 must match that branch's casts; for example, kind 6
 * needs an InAppPurchaseBillingClientWrapperV2V4 owner and a Runnable, an IAPProductType and a
 * List.
 */
class TaskRunnable(private val kind: Int, private val owner : Any, private val arg1: Any?, private val arg2: Any?, private val arg3: Any?): Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                // Kinds 0 to 3 only forward: the owner goes first, then the three arguments in
                // order, to a static method of the owner's class. Nothing catches here, so a wrong
                // type or a thrown error escapes run().
                DefaultScheduler.b(owner as DefaultScheduler, arg1 as TransportContext, arg2 as TransportScheduleCallback, arg3 as EventInternal)
            }
            1 -> {
                // Only arg2 may be null here, as the nullable MediaPeriodId cast allows; a null in
                // the other non-null casts throws.
                MediaSourceEventListener.EventDispatcher.d(
                    owner as MediaSourceEventListener.EventDispatcher,
                    arg1 as MediaSourceEventListener,
                    arg2 as MediaSource.MediaPeriodId?,
                    arg3 as MediaLoadData
                )
            }
            2 -> {
                TwaLauncher.a(owner as TwaLauncher, arg1 as TrustedWebActivityIntentBuilder, arg2 as SplashScreenStrategy, arg3 as Runnable)
            }
            3 -> {
                // Kind 3 takes the same TwaLauncher owner as kind 2, but passes a FallbackStrategy
                // first and the intent builder second.
                TwaLauncher.b(owner as TwaLauncher, arg1 as TwaLauncher.FallbackStrategy, arg2 as TrustedWebActivityIntentBuilder, arg3 as Runnable)
            }
            4 -> {
                // These casts run before the try, so a wrong argument type escapes instead of
                // being logged.
                val view = arg1 as View
                val mraidEvent = arg2 as MraidEvent
                val this1 = owner as MraidController
                try {
                    // The click callback is sent before expanding. A view that is not a
                    // WebViewBase throws ClassCastException, which the catch below logs.
                    LogUtil.debug("MraidController", "mraidExpand")
                    (view as WebViewBase).sendClickCallBack(mraidEvent.mraidActionHelper)
                    // arg3 may be null; it is wrapped with this1 into a b_2, which expand receives
                    // along with the event's action helper.
                    this1.e.expand(mraidEvent.mraidActionHelper, org.prebid.mobile.rendering.mraid.methods.b_2(this1, arg3 as MraidController.DisplayCompletionListener?))
                } catch (e: Exception) {
                    val stringBuilder = StringBuilder("mraidExpand failed at displayViewInInterstitial: ")
                    // Any failure in the calls above is logged with this prefix and its stack
                    // trace under the MraidController tag, and nothing is rethrown.
                    OutlinedHelpers.logErrorWithStackTrace(e, stringBuilder, "MraidController")
                }
            }
            5 -> {
                val context = arg2 as Context?
                val completedCallBack = arg3 as CompletedCallBack?
                val this1 = owner as MraidExpand
                // The owner's a and b fields are read once, typed as the WebViewBase and
                // BaseJSInterface used below.
                val webView: WebViewBase = this1.a
                val jsInterface: BaseJSInterface = this1.b
                try {
                    val container: MraidVariableContainer = jsInterface.mraidVariableContainer

                    val state: String? = container.currentState
                    // Expanding goes ahead only for a non-empty state other than loading, hidden
                    // or expanded. With MRAID state names, "default" passes, while a null or empty
                    // state, or "expanded", only reaches the debug log below.
                    if (!TextUtils.isEmpty(state) && !state.equals("loading") && !state.equals("hidden") && !state.equals("expanded")) {
                        // The web view's current layout params go to the JS interface before any
                        // dialog is created.
                        jsInterface.setDefaultLayoutParams(webView.layoutParams)
                        val url = arg1 as String?
                        if (url != null) {
                            container.urlForLaunching = url
                        }
                        // Only a live Activity can host the dialog. Otherwise an error is logged
                        // and completedCallBack is never called.
                        if (context is Activity && !context.isFinishing) {
                            val expandDialog = AdExpandedDialog(context, webView, this1.c)
                            // The dialog is stored in the owner's e field before show(), and
                            // expandDialogShown fires only after show() returns.
                            this1.e = expandDialog
                            expandDialog.show()
                            if (completedCallBack != null) {
                                completedCallBack.expandDialogShown()
                            }
                        } else {
                            LogUtil.error(
                                MraidExpand.TAG,
                                "Context is not activity or activity is finishing, can not show expand dialog"
                            )
                        }
                    } else {
                        LogUtil.debug(
                            MraidExpand.TAG,
                            "handleExpand: Skipping. Wrong container state: $state"
                        )
                    }
                } catch (e: Exception) {
                    // Errors inside the try, including a failed cast of arg1 to String, are logged
                    // under MraidExpand.TAG and not rethrown.
                    OutlinedHelpers.logErrorWithStackTrace(e, StringBuilder("Expand failed: "), MraidExpand.TAG)
                }
            }
            6 -> {
                val runnable: Runnable = arg1 as Runnable
                val productSkuType: InAppPurchaseUtils.IAPProductType = arg2 as InAppPurchaseUtils.IAPProductType
                val productSkuList: List<*> = arg3 as List<*>
                val this1 = owner as InAppPurchaseBillingClientWrapperV2V4

                // If CrashShieldHandler already flags this wrapper class, the query is skipped and
                // runnable is never passed on. Otherwise any Throwable below goes to
                // handleThrowable instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // The listener is a java.lang.reflect.Proxy implementing the single
                        // interface held in g; its calls are routed to a
                        // SkuDetailsResponseListenerWrapper that keeps runnable.
                        val skuDetailsResponseListener: Any? = Proxy.newProxyInstance(
                            this1.g.getClassLoader(),
                            arrayOf<Class<*>?>(this1.g),
                            this1.SkuDetailsResponseListenerWrapper(runnable)
                        )
                        val skuDetailsParams = this1.p.getSkuDetailsParams(productSkuType, productSkuList)
                        val billingClient = this1.getBillingClient()
                        // invokeMethod receives b and n, then the billing client, then params and
                        // the proxy listener spread as varargs in that order.
                        InAppPurchaseUtils.invokeMethod(
                            this1.b,
                            this1.n,
                            billingClient, *arrayOf<Any?>(skuDetailsParams, skuDetailsResponseListener)
                        )
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            throwable,
                            InAppPurchaseBillingClientWrapperV2V4::class.java
                        )
                    }
                }

            }
            7 -> {
                val runnable: Runnable = arg1 as Runnable
                val productSkuType: InAppPurchaseUtils.IAPProductType = arg2 as InAppPurchaseUtils.IAPProductType
                val productSkuList: ArrayList<*> = arg3 as ArrayList<*>? as ArrayList<*>
                val this1 = owner as InAppPurchaseBillingClientWrapperV5V7
                if (!CrashShieldHandler.isObjectCrashing(
                        InAppPurchaseBillingClientWrapperV5V7::class.java
                    )
                ) {
                    try {
                        // This uses the same proxy pattern as kind 6, with the interface taken
                        // from p and a ListenerWrapper holding a one-element array with runnable.
                        val skuDetailsResponseListener: Any? = Proxy.newProxyInstance(
                            this1.p.getClassLoader(),
                            arrayOf<Class<*>?>(this1.p),
                            this1.ListenerWrapper(arrayOf(runnable))
                        )
                        val queryProductDetailsParams: Any? = this1.b(productSkuType, productSkuList)
                        // When b returns null for this type and list, no query is sent, and the
                        // proxy listener never reaches the billing client.
                        if (queryProductDetailsParams != null) {
                            val billingClient = this1.getBillingClient()
                            InAppPurchaseUtils.invokeMethod(
                                this1.b,
                                this1.C,
                                billingClient,
                                *arrayOf<Any?>(queryProductDetailsParams, skuDetailsResponseListener)
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            throwable,
                            InAppPurchaseBillingClientWrapperV5V7::class.java
                        )
                    }
                }
            }
            else -> {
                // For any kind outside 0 to 7, the owner must be the JSONObject handed to
                // getDenseFeatures, arg1 the button text, arg2 the listener and arg3 the path id.
                val v: JSONObject = owner as JSONObject
                val buttonText = arg1 as String?
                val this1 = arg2 as ViewOnClickListener?
                val pathID = arg3 as String?
                if (CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    return
                }
                try {
                    try {
                        // The app name is lower-cased before both extractors see it. A null
                        // listener throws at this1!!, and like any Exception here it ends the task
                        // silently with no prediction.
                        val appName: String = Utility.getAppName(FacebookSdk.getApplicationContext()).toLowerCase()
                        val denseFeature: FloatArray? = FeatureExtractor.getDenseFeatures(v, appName)
                        val textFeature: String? = FeatureExtractor.getTextFeature(buttonText, this1!!.d, appName)
                        if (denseFeature != null) {
                            // predict gets one-element arrays holding one dense and one text
                            // feature, and the first entry of its result is taken as this click's
                            // label.
                            val predictedDenseUnprocess = ModelManager.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeature),
                                arrayOf(
                                    textFeature
                                )
                            )
                            if (predictedDenseUnprocess != null) {
                                val predictionResult = predictedDenseUnprocess[0]
                                PredictionHistoryManager.addPrediction(pathID, predictionResult)
                                // Every label is recorded under pathID, but only labels other than
                                // "other" go on to processPredictedResult; for example, a result
                                // of "other" stops after the history write.
                                if (predictionResult != "other") {
                                    ViewOnClickListener.processPredictedResult(predictionResult, buttonText, denseFeature)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // a failed prediction is ignored
                    }
                } catch (throwable: Throwable) {
                    // Throwables that are not Exceptions pass the inner catch and reach the crash
                    // shield here.
                    CrashShieldHandler.handleThrowable(
                        throwable,
                        ViewOnClickListener::class.java
                    )
                }
            }
        }
    }
}
