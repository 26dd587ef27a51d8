/*
 * Bundles many small actions into a single Runnable class. For each caseIndex it casts target to
 * one fixed type and acts on it. The actions include a marquee toolbar title, a dialog dismissal,
 * quiet closing of readers and streams, and an animation progress update. Others attach click
 * listeners, cancel or complete tasks, and add and load a banner ad. The caller must pair each
 * index with a target of the matching type, or the cast throws ClassCastException. Any index above
 * 10 falls to the else branch, which expects an e_2 target.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.outbrain.OBSDK.OBUtils
import com.startapp.sdk.ads.banner.Mrec

import java.io.InputStream

import okio.Source

import app.zalnotec.tasks.StartIOView
import org.greenrobot.eventbus.e_2
import sg.com.selsadex.podcast.view.AwareDialog

/** Runs one of several small tasks on [target], chosen by [caseIndex]. */
class SwitchRunnable(
    val target: Any,
    val caseIndex: Int
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                target as ZBBrowserFragmentViewImpl
                // A null binding makes this case do nothing.
                target.binding?.apply {
                    toolbarTop.title.ellipsize = TextUtils.TruncateAt.MARQUEE
                    // A limit of -1 repeats the marquee without end. TextView only scrolls a
                    // marquee while it is selected or focused, hence isSelected.
                    toolbarTop.title.marqueeRepeatLimit = -1
                    toolbarTop.title.isSelected = true
                }
            }
            1 -> {
                target as AwareDialog
                target.dismiss()
            }
            // Cases 2 to 4 differ only in the cast, which decides the type handed to closeQuietly.
            2 -> Utils.closeQuietly(target as JsonReader)
            3 -> Utils.closeQuietly(target as Source)
            4 -> Utils.closeQuietly(target as InputStream)
            5 -> {
                target as LottieDrawable
                val compositionLock = target.R
                val compositionLayer = target.s
                // When compositionLayer is null the lock is never touched.
                if (compositionLayer != null) {
                    try {
                        compositionLock.acquire()
                        // Progress is read and applied while compositionLock is held. An
                        // InterruptedException is swallowed, and the finally block still calls
                        // release.
                        val progress: Float = target.b.getAnimatedValueAbsolute()
                        compositionLayer.setProgress(progress)
                    } catch (e: InterruptedException) {
                    } finally {
                        compositionLock.release()
                    }
                }
            }
            6 -> {
                target as LottieTask<*>
                target.a()
            }
            7 -> {
                target as ViewObserver
                // Returns without doing anything when CrashShieldHandler reports ViewObserver as
                // crashing.
                if (CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) return
                try {
                    val rootView =
                        AppEventUtility.getRootView(target.a.get())
                    val activity = target.a.get()
                    // Both values come from separate reads of target.a, and a null from either
                    // ends the run.
                    if (rootView == null || activity == null) return
                    val clickableViews =
                        SuggestedEventViewHierarchy.getAllClickableViews(rootView)
                    for (view in clickableViews) {
                        // Views flagged as sensitive user data never get a listener.
                        if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                            val text =
                                SuggestedEventViewHierarchy.getTextOfViewRecursively(view)
                            // A 300-character label qualifies, while 301 characters or empty text
                            // is skipped.
                            if (text.isNotEmpty() && text.length <= 300) {
                                ViewOnClickListener.attachListener(
                                    view,
                                    rootView,
                                    activity.localClassName
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Ignore exceptions
                } catch (e: Throwable) {
                    // Ordinary exceptions are already swallowed by the catch above, so only other
                    // Throwables, such as Errors, reach the crash shield.
                    CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
                }
            }
            8 -> {
                target as CancellationTokenSource
                // target.d is cleared while synchronized on target.a, and cancel is then called
                // outside that lock.
                synchronized(target.a) { target.d = null }
                target.cancel()
            }
            9 -> (target as TaskCompletionSource<*>).trySetResult(null)
            10 -> {
                target as StartIOView
                val ctx: Context? = target.contextRef.get()
                // contextRef can yield null, in which case only an error is logged and no banner
                // is created.
                if (ctx == null) {
                    LogInstrumentation.e("OBSDK-startIO", "start.io addBannerAndLoadAd ctx is null")
                } else {
                    // Both branches build an Mrec from the same context. They differ in the log
                    // line and in the constructor overload that the Activity cast selects.
                    if (ctx is Activity) {
                        LogInstrumentation.i("OBSDK-startIO", "start.io addBannerAndLoadAd option 1")
                        target.startAppBanner = Mrec(ctx as Activity?)
                    } else {
                        LogInstrumentation.i("OBSDK-startIO", "start.io addBannerAndLoadAd option 2")
                        target.startAppBanner = Mrec(ctx)
                    }
                    // The banner spans the full width and wraps its height, centred both ways. It
                    // keeps a 54 dp bottom margin converted by dpToPx, which is 162 px at density
                    // 3.
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                    params.setMargins(0, 0, 0, OBUtils.dpToPx(target.context, 54))
                    target.addView(target.startAppBanner, params)
                    val startAppBanner = target.startAppBanner
                    // The listener is built from both the view and the banner. It is an e_2, the
                    // type the else branch expects as its target.
                    startAppBanner!!.setBannerListener(e_2(target, startAppBanner))
                    LogInstrumentation.i("OBSDK-startIO", "start.io - startAppBanner.loadAd()")
                    // loadAd runs only after the banner has been added to the view and its
                    // listener set.
                    target.startAppBanner!!.loadAd()
                }
            }
            else -> {
                // Requires an e_2 target whose b is a StartIOView, and any other target throws at
                // these casts.
                val view = (target as e_2).b
                (view as StartIOView).visibility = View.VISIBLE
            }
        }
    }
}
