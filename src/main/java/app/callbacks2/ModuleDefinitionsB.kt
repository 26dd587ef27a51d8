/*
 * Bundles many single-method callback interfaces into one class, so one instance can be handed to
 * whichever library or app component expects one of them. Each instance carries three untyped
 * slots (first, second, third) and an int kind. The callback method that actually fires casts the
 * slots to the types it needs and forwards them. Where one interface method serves several cases,
 * kind picks the branch. The creator must fill the slots to match the method that will be called,
 * because a mismatched slot fails with a ClassCastException at call time rather than at
 * construction.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.media2.session.MediaController
import androidx.media2.session.SessionToken
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.valtalia.enews.authentication.AccessControllerActivity
import com.valtalia.enews.authentication.CCIAccessCredential
import com.valtalia.enews.authentication.CCIAccessCredentialRequestCallback
import com.valtalia.enews.authentication.CCIForgotPassDialogFragment
import com.valtalia.enews.authentication.CCIRequestCallback
import com.valtalia.enews.authentication.CCIUserInfo
import com.valtalia.enews.authentication.CCIUserManager
import com.valtalia.enews.authentication.CredentialRequestFeedback
import com.valtalia.enews.reader.ReaderActivity
import com.valtalia.lib.enews.R
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy
import com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.wrappers.ListenerDelegate
import app.sdk.adapters.MultiCallback
import org.apache.commons.io.SharedCallback
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableBiConsumer
import org.apache.commons.lang3.function.FailableBiFunction
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.json.JSONObject
import org.prebid.mobile.api.data.AdFormat
import org.prebid.mobile.api.exceptions.AdException
import org.prebid.mobile.api.rendering.DisplayView
import org.prebid.mobile.api.rendering.VideoView
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse
import org.prebid.mobile.rendering.bidding.display.InterstitialController
import org.prebid.mobile.rendering.networking.WinNotifier
import sg.com.selsadex.app.appreview.AppReviewManager
import sg.com.selsadex.app.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.app.utils.VideoUtils
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl
import sg.com.selsadex.platformdata.bookmarks.BookmarkObservers
import timber.log.Timber

/**
 * The slots are read-only and never reassigned, so one instance always forwards the same objects.
 * Only the no-argument onResult, get, run, subscribe and then read kind; every other callback
 * ignores it.
 */
class ModuleDefinitionsB(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : SynchronizationGuard.CriticalSection<Any?>, SingleOnSubscribe<Any?>,
    FailableBooleanSupplier<Throwable>, FailableRunnable<Throwable>,
    FailableSupplier<Any?, Throwable>, SessionToken.OnSessionTokenCreatedListener,
    NavigationBarView.OnItemSelectedListener,
    SplashImageTransferTask.Callback, Continuation<Any?, Any?>, OnSuccessListener<ConfigContainer?>,
    CCIAccessCredentialRequestCallback, CCIRequestCallback, Functions.FailableRunnable<Throwable>,
    Functions.FailableSupplier<Any?, Throwable>, WinNotifier.WinNotifierListener, OnCompleteListener<ReviewInfo?>,
    EventListener {
    /**
     * feedback must be non-null, since the !! throws otherwise. On success the logged-in user is
     * built from the credential inside the feedback, and requestCallback, if present, is told
     * true. On failure it is told false. When requestCallback is null, a success still stores the
     * user and shows the toast.
     */
    override fun onResult(feedback: CredentialRequestFeedback?) {
        val accessCredential = first as CCIAccessCredential
        val activity = second as AccessControllerActivity
        val requestCallback = third as CCIRequestCallback?
        if (feedback!!.isSuccess()) {
            val accessCredential2 = feedback.accessCredential
            val userInfo: CCIUserInfo = CCIUserInfo.UserInfoBuilder()
                .userId(accessCredential2?.userId)
                .superUser(accessCredential2?.userId == "superadmin" && accessCredential2.pass == "SUPER_USER_PASSWORD")
                .build()
            // The user is stored before requestCallback is notified, so anything the callback
            // triggers already sees the new user info.
            CCIUserManager.setLoggedInUserInfo(userInfo)
            Toast.makeText(activity, "Logged in successfully", Toast.LENGTH_SHORT).show()
            if (requestCallback != null) {
                requestCallback.onResult(true, null)
                return
            }
        } else if (requestCallback != null) {
            requestCallback.onResult(false, null)
        }
    }

    /**
     * Handles the forgot-password result, and the userInfo JSON is ignored. On success both the
     * forgot-password dialog and the login dialog close. On failure only the failure toast appears
     * and both dialogs stay open, so the user can try again.
     */
    override fun onResult(status: Boolean, userInfo: JSONObject?) {
        val activity = second as AccessControllerActivity
        val dialogFragment = third as CCIForgotPassDialogFragment
        if (status) {
            activity.showToast(
                activity.resources.getString(R.string.forgot_pass_success),
                Toast.LENGTH_LONG
            )
            dialogFragment.dismiss()
            activity.dismissLoginDialog()
        } else {
            activity.showToast(
                activity.resources.getString(R.string.forgot_pass_failure),
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Kind 16 loads a bid response into a banner-style DisplayView. Any other kind loads it
     * through an InterstitialController, reading its slots in a different order (controller,
     * response, configuration).
     */
    override fun onResult() {
        when (kind) {
            16 -> {
                val adUnitConfiguration = second as AdUnitConfiguration
                val response = third as BidResponse
                val displayView = first as DisplayView
                try {
                    // The configuration is updated from the response before either rendering path
                    // runs. An AdException here or during loading goes to displayView.c instead of
                    // propagating, but other exception types still propagate.
                    adUnitConfiguration.modifyUsingBidResponse(response)
                    if (response.isVideo) {
                        // Each video response builds a fresh VideoView and stores it in the
                        // display view's e field before it is configured, loaded and attached,
                        // replacing any earlier one.
                        displayView.e = VideoView(displayView.context, displayView.a).apply {
                            setVideoViewListener(displayView.i)
                        }
                        displayView.e.setVideoPlayerClick(true)
                        displayView.e.loadAd(displayView.a, response)
                        displayView.addView(displayView.e)
                    } else {
                        displayView.a(response)
                    }
                    response.impressionEventUrl
                } catch (e: AdException) {
                    displayView.c(e)
                }
            }
            else -> {
                val interstitialController = first as InterstitialController
                val response = second as BidResponse
                response.impressionEventUrl
                // The format follows the response: a video bid becomes VAST, and anything else
                // becomes INTERSTITIAL.
                if (response.isVideo) {
                    interstitialController.c = AdFormat.VAST
                } else {
                    interstitialController.c = AdFormat.INTERSTITIAL
                }
                val adUnitConfiguration = third as AdUnitConfiguration
                // The chosen format is written into the configuration before loadAd, so the loader
                // receives a configuration that agrees with the controller's format.
                adUnitConfiguration.setAdFormat(interstitialController.c)
                interstitialController.a.loadAd(adUnitConfiguration, response)
            }
        }
    }

    /**
     * Runs as the guarded critical section. It forwards the scheduler, transport context and event
     * to DefaultScheduler.a and returns whatever that produces.
     */
    override fun execute(): Any? {
        val transportContext = second as TransportContext
        val eventInternal = third as EventInternal
        return DefaultScheduler.a(first as DefaultScheduler, transportContext, eventInternal)
    }

    /**
     * Kind 5 treats first as the newer lang3.function bi-function, and every other kind treats it
     * as the older Functions variant. Both apply it to second and third and let any Throwable
     * propagate.
     */
    override fun get(): Any? {
        return when(kind) {
            5 -> (first as FailableBiFunction<Any?, Any?, Any?, Throwable>).apply(
                second,
                third
            )
            else -> (first as Functions.FailableBiFunction<Any?, Any?, Any?, Throwable>).apply(
                second,
                third
            )
        }
    }

    /**
     * Unlike get and run, this ignores kind and always expects the lang3.function predicate in
     * first.
     */
    override fun getAsBoolean(): Boolean {
        return (first as FailableBiPredicate<Any?, Any?, Throwable>).test(second, third)
    }

    /**
     * A successful task must carry a non-null ReviewInfo, since the !! throws otherwise. The
     * review flow then launches on the given activity. Cancellation and failure go to separate
     * MultiCallback instances, and completion goes to the AppReviewManager through SharedCallback.
     */
    override fun onComplete(task: Task<ReviewInfo?>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            Timber.d(">>> AppReviewManager: received ReviewInfo: $reviewInfo")
            val reviewManager = first as ReviewManager
            val activity = second as Activity
            val appReviewManager = third as AppReviewManager
            val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnCanceledListener(MultiCallback(22))
            flow.addOnFailureListener(MultiCallback(23))
            flow.addOnCompleteListener(SharedCallback(appReviewManager, 6))
        } else {
            // A ReviewException is logged only at debug level with its error code. Any other
            // failure is logged as an error together with its exception.
            if (task.exception is ReviewException) {
                val error = (task.exception as ReviewException)
                Timber.d(">>> AppReviewManager: reviewErrorCode ${error.errorCode}")
                return
            }
            Timber.e(task.exception, ">>> AppReviewManager: unexpected error during review")
        }
    }

    /**
     * Forwards the splash-image transfer result, with the builder and the runnable, to
     * PwaWrapperSplashScreenStrategy.b. The fallback flag is passed on unchanged.
     */
    override fun onFinished(fallback: Boolean) {
        val tWABuilder = second as TrustedWebActivityIntentBuilder
        val customTabsSessionToken = third as Runnable
        PwaWrapperSplashScreenStrategy.b(
            first as PwaWrapperSplashScreenStrategy,
            tWABuilder,
            customTabsSessionToken,
            fallback
        )
    }

    /**
     * Every menu item navigates with the same args bundle and uses its item id as the destination
     * id. Returning true keeps the tapped item shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = first as NavController
        val args = second as Bundle
        val readerActivity = third as ReaderActivity
        val builder = NavOptions.Builder()

        // Build our navOptions using apply
        val navOptions = builder.apply {
            setLaunchSingleTop(true)
            // Pops the back stack inclusively up to the destination being opened. For example,
            // with A, B, C on the stack, choosing B removes B and C and then opens a new B.
            // Together with launch single top, this stops repeated taps from stacking copies.
            setPopUpTo(item.itemId, true)
        }.build()

        navController.navigate(item.itemId, args, navOptions)
        // The selection is reported only after navigate returns, so a navigate call that throws is
        // never reported.
        readerActivity.reportNavigationEvent(item.itemId)

        return true
    }

    /**
     * The closed flag c is read, and the controller implementation b is assigned, inside one
     * synchronized block on a. Code that also locks a therefore never observes the flag and b out
     * of step.
     */
    override fun onSessionTokenCreated(token: MediaSessionCompat.Token, sessionToken: SessionToken) {
        val mediaController = first as MediaController
        val context: Context = second as Context
        val connectionHints = third as Bundle?
        val closed: Boolean
        synchronized(mediaController.a) {
            closed = mediaController.c
            if (!closed) {
                mediaController.b = mediaController.a(context, sessionToken, connectionHints)
            }
        }
        // Callbacks are notified only after the lock is released, so listener code never runs
        // while a is held. This happens only when the controller was already closed and b was not
        // created.
        if (closed) {
            mediaController.notifyAllControllerCallbacks(ListenerDelegate(mediaController, 19))
        }
    }

    /**
     * Forwards the subscription handler, the pending rollouts-state task, the subscriber and the
     * possibly null config container, unchanged, to RolloutsStateSubscriptionsHandler.a.
     */
    override fun onSuccess(configContainer: ConfigContainer?) {
        val rolloutsStateSubscriptionsHandler = first as RolloutsStateSubscriptionsHandler
        val getRolloutsStateTask = second as Task<*>
        val rolloutsStateSubscriber = third as RolloutsStateSubscriber
        RolloutsStateSubscriptionsHandler.a(
            rolloutsStateSubscriptionsHandler,
            getRolloutsStateTask,
            rolloutsStateSubscriber,
            configContainer
        )
    }

    /**
     * event must be non-null. Percentage watched is playhead divided by duration, times 100. For
     * example, a playhead of 30000 against a duration of 120000 gives 25.0, and the progress bar
     * is set to 25. A zero duration makes the division infinite or NaN, which toInt turns into
     * Int.MAX_VALUE or 0.
     */
    override fun processEvent(event: Event?) {
        val playhead = event!!.getLongProperty("playheadPositionLong")
        val mVideo = first as Video
        val percentageWatched = playhead.toDouble() / mVideo.durationLong * 100
        val articleDetailsFragmentViewDefaultImpl = second as ArticleDetailsFragmentViewDefaultImpl
        val view = third as View
        articleDetailsFragmentViewDefaultImpl.getVideoProgressBar(view).progress =
            percentageWatched.toInt()
        // Remaining time uses the same units as the duration. In the example above it is 90000,
        // which is formatted for the duration label.
        val remainingTime = mVideo.durationLong - playhead
        articleDetailsFragmentViewDefaultImpl.getVideoDuration(view).text =
            VideoUtils.getVideoDurationInFormat(remainingTime)
    }

    /**
     * Both runnable interfaces share this one run. Kind 4 uses the lang3.function bi-consumer, and
     * any other kind uses the older Functions variant, each accepting second and third.
     */
    override fun run() {
        when (kind) {
            4 -> (first as FailableBiConsumer<Any?, Any?, Throwable>).accept(second, third)
            else -> (first as Functions.FailableBiConsumer<Any?, Any?, Throwable>).accept(second, third)
        }
    }

    /**
     * Kind 1 removes one bookmark by its id string, and any other kind deletes a list of
     * bookmarks. Both then reload the bookmarks into the observers and emit true. Any Exception
     * emits an error instead. If the delete succeeds but the reload throws, the caller gets an
     * error even though the bookmarks are already gone.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when(kind) {
            1 -> {
                val baseBookmarkDaoImpl = first as BaseBookmarkDaoImpl
                val id = second as String
                val bookmarkObservers = third as BookmarkObservers
                try {
                    baseBookmarkDaoImpl.bookmarkStore.removeBookMark(id)
                    baseBookmarkDaoImpl.loadBookMarks(bookmarkObservers)
                    emitter.onSuccess(true)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }

            else -> {
                val baseBookmarkDaoImpl = first as BaseBookmarkDaoImpl
                val bookmarksListToBeRemoved = second as List<*>
                val bookmarkObservers = third as BookmarkObservers
                try {
                    baseBookmarkDaoImpl.bookmarkStore.deleteBookmarks(bookmarksListToBeRemoved)
                    baseBookmarkDaoImpl.loadBookMarks(bookmarkObservers)
                    emitter.onSuccess(true)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }

    }

    /**
     * Chained after a task. Kind 9 passes the two pending Remote Config tasks and the finished
     * task to FirebaseRemoteConfig.h. Any other kind passes the installation-id task, the Remote
     * Config task and the finished task to ConfigRealtimeHttpClient.b. The returned value becomes
     * the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind) {
            9 -> {
                val firebaseRemoteConfig = first as FirebaseRemoteConfig
                val getVersionNumber = second as Task<Map<Any, Any>?>
                val getLastEtag = third as Task<Void?>
                FirebaseRemoteConfig.h(firebaseRemoteConfig, getVersionNumber, getLastEtag, task)
            }
            else -> {
                val configRealtimeHttpClient = first as ConfigRealtimeHttpClient
                val firebaseInstallationId = second as Task<String?>
                val task2 = third as Task<FirebaseRemoteConfig>
                ConfigRealtimeHttpClient.b(configRealtimeHttpClient, firebaseInstallationId, task2, task)
            }
        }

    }
}
