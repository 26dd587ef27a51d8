/*
 * Forwards calls from many unrelated single-method callback interfaces (RxJava, Apache Commons
 * functional types, Navigation, Brightcove player events, Facebook login, ExoPlayer listener sets,
 * datatransport, Prebid) to a method on target, together with argument and the call's own
 * parameters. Each interface method casts target and argument to the types it needs, so an
 * instance only works through the interface matching what it was built with; any other use ends in
 * a ClassCastException. Where subscribe, get, execute or invoke covers several cases, kind picks
 * the branch, and any unlisted value takes the else branch. The only state kept is the three
 * constructor values, and the only change made through them is in onActivityResult, which clears
 * the holder's launcher.
 */
package callbacks

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.playback.MediaPlayerPlayback
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.enews.authentication.CCIRequestCallback
import com.valtalia.enews.reader.ReaderActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.`LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder`
import com.facebook.login.l_2
import com.cyvinex.s2s.collector.Config
import com.cyvinex.s2s.collector.ICollectorConfigCallback
import com.cyvinex.s2s.heartbeat.Heartbeat
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.cyvinex.s2s.processor.Processor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.material.navigation.NavigationView

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.util.HashMap
import java.util.function.Function
import java.util.function.Supplier

import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.function.TriFunction
import org.json.JSONObject
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode

import sg.com.selsadex.app.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDaoImpl
import sg.com.selsadex.moduleads.SplashAdsView
import sg.com.selsadex.platformdata.bookmarks.BookmarkException
import sg.com.selsadex.platformdata.models.network.CardItem

// Shared callback holding two captured values; kind selects the behaviour where an interface method serves several cases.
class TaggedCallback
(
    val kind: Int,
    val target: Any,
    val argument: Any
) : OnCompleteListener, ICollectorConfigCallback, SingleOnSubscribe<Any>, IOSupplier<Any?>, FailableBooleanSupplier<Throwable>, FailableRunnable<Throwable>, FailableSupplier<Any?, Throwable>, TriFunction<Any?, Any?, Any?, Any?>, NavigationView.OnNavigationItemSelectedListener, EventListener,
    CCIRequestCallback, PlatformServiceClient.CompletedListener, ActivityResultCallback<Any>, IHeartbeatCallback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>
{
    // Runs a bookmark change as an RxJava Single: kind 2 removes a bookmark by article id, and
    // every other kind adds one from a CardItem. Each path ends in onSuccess or onError.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            2 -> {
                (target as BaseBookmarkDaoImpl).let { dao ->
                    (argument as String).let { articleId ->
                        try {
                            // An exception thrown by the removal is caught and passed to onError.
                            // On success, the Single's value is the same article id string that
                            // was captured.
                            dao.bookmarkDao.removeBookMark(articleId)
                            emitter.onSuccess(articleId)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }
            }
            else -> {
                (target as BookmarkDaoImpl).let { dao ->
                    (argument as CardItem).let { bookmark ->
                        try {
                            // The use case may return null, and that case is turned into a
                            // BookmarkException rather than an insert. On success, the Single's
                            // value is the created item's articleId, not the CardItem.
                            val bookmarkItem = dao.createBookmarkItemUseCase.execute(bookmark)
                            if(bookmarkItem != null) {
                                dao.bookmarkDao.addBookMark(bookmarkItem)
                                emitter.onSuccess(bookmarkItem.articleId)
                            } else {
                                emitter.onError(BookmarkException("Issue adding Bookmark"))
                            }
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }
            }
        }
    }

    // A single override covers both IOSupplier and FailableSupplier, because both declare get().
    // Kinds 5 and 6 forward to IOFunction.g and IOFunction.h, with argument cast to an IOSupplier
    // or a plain Supplier. Any other kind applies target as a FailableFunction to argument.
    override fun get(): Any? {
        return when(kind) {
            5 -> {
                IOFunction.g(target as IOFunction<Any?, Any?>, argument as IOSupplier<Any?>)
            }
            6 -> {
                IOFunction.h(target as IOFunction<Any?, Any?>, argument as Supplier<Any?>)
            }
            else -> {
                (target as FailableFunction<Any, Any, Throwable>).apply(argument)
            }
        }
    }

    override fun getAsBoolean(): Boolean {
        // Tests argument against target's FailablePredicate. Anything the predicate throws
        // propagates, since the interface allows any Throwable.
        return (target as FailablePredicate<Any, Throwable>).test(argument)
    }

    // Acts as a FailableRunnable by passing argument to target's consumer; it is the result-less
    // counterpart of get's default branch.
    override fun run() {
        (target as FailableConsumer<Any, Throwable>).accept(argument)
    }

    override fun apply(t: Any?, u: Any?, v: Any?): Any? {
        // Argument, cast to java.util.function.Function, is passed first and the three call
        // parameters follow it; target must itself be a TriFunction exposing a.
        return (target as TriFunction<Any?, Any?, Any?, Any?>).a(argument as Function<Any?, Any?>, t, u, v)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The returned Boolean tells the NavigationView whether NavigationUI.a handled the
        // selected item.
        return NavigationUI.a(target as NavController, argument as NavigationView, menuItem)
    }

    override fun processEvent(event: Event) {
        // Every player event is forwarded together with the captured Video.
        MediaPlayerPlayback.e(target as MediaPlayerPlayback, argument as Video, event)
    }

    override fun onResult(success: Boolean, response: JSONObject?) {
        // On success, ReaderActivity.e receives the captured BookmarkData; on failure only a short
        // toast appears. The response object is ignored on both paths.
        if(success) {
            (target as ReaderActivity).e(argument as BookmarkData)
        } else {
            Toast.makeText(target as ReaderActivity, "Logged in not successfull", Toast.LENGTH_SHORT).show()
        }
    }

    // Passes the service result bundle, which may be null, to the handler together with the
    // captured login request.
    override fun completed(results: Bundle?) {
        (target as GetTokenLoginMethodHandler).getTokenCompleted(argument as LoginClient.Request, results)
    }

    // The result must be an android.util.Pair of result code and Intent. The Login request-code
    // offset is supplied here because the result carries no request code of its own.
    override fun onActivityResult(result: Any) {
        (result as Pair<Int, Intent>).let { p ->
            (target as l_2).let { managerImpl ->
                (argument as `LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder`).let { launcherHolder ->
                    managerImpl.b.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), p.first, p.second)
                    // Unregistering and then nulling the launcher makes it serve a single result;
                    // a later call finds it null and the safe call skips unregister.
                    launcherHolder.launcher?.unregister()
                    launcherHolder.launcher = null
                }
            }
        }
    }

    override fun onCompletion(config: Config?, result: Boolean) {
        // Forwards the collector config outcome, with the captured string, to Processor.a; config
        // may be null.
        Processor.a(target as Processor, argument as String, config, result)
    }

    // Runs as a SynchronizationGuard critical section, and the chosen Uploader call's return value
    // becomes the section's result. Kind 17 passes an Iterable to Uploader.e, and any other kind
    // passes a HashMap to Uploader.h.
    override fun execute(): Any? {
        return when(kind) {
            17 -> {
                Uploader.e(target as Uploader, argument as Iterable<*>)
            }
            else -> {
                Uploader.h(target as Uploader, argument as HashMap<Any, Any>)
            }
        }
    }

    // Serves as a ListenerSet event, with target as the EventTime and argument as the payload;
    // kind picks which DefaultAnalyticsCollector static method gets them along with the listener.
    // Kinds 19 to 28 have their own branches except 21, which falls to the VideoSize branch.
    override fun invoke(listener: Any) {
        when(kind) {
            19 -> {
                DefaultAnalyticsCollector.U(target as AnalyticsListener.EventTime, argument as AudioAttributes, listener as AnalyticsListener)
            }
            20 -> {
                DefaultAnalyticsCollector.Y(target as AnalyticsListener.EventTime, argument as PlaybackParameters, listener as AnalyticsListener)
            }
            22 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as CueGroup).let { c ->
                        DefaultAnalyticsCollector.d0(e, c, listener as AnalyticsListener)
                    }
                }
            }
            23 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as Player.Commands).let { c ->
                        DefaultAnalyticsCollector.C(e, c, listener as AnalyticsListener)
                    }
                }
            }
            24 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as TrackSelectionParameters).let { c ->
                        DefaultAnalyticsCollector.i0(e, c, listener as AnalyticsListener)
                    }
                }
            }
            25 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as List<*>).let { c ->
                        DefaultAnalyticsCollector.h0(e, c, listener as AnalyticsListener)
                    }
                }
            }
            26 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as Tracks).let { c ->
                        DefaultAnalyticsCollector.R(e, c, listener as AnalyticsListener)
                    }
                }
            }
            27 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as DeviceInfo).let { c ->
                        DefaultAnalyticsCollector.w(e, c, listener as AnalyticsListener)
                    }
                }
            }
            28 -> {
                (target as AnalyticsListener.EventTime).let { e ->
                    (argument as Metadata).let { c ->
                        DefaultAnalyticsCollector.W(e, c, listener as AnalyticsListener)
                    }
                }
            }
            else -> {
                // Any kind not matched above, 21 included, must have been built with a VideoSize
                // argument, or the cast fails.
                DefaultAnalyticsCollector.E(target as AnalyticsListener.EventTime, argument as VideoSize, listener as AnalyticsListener)
            }
        }
    }

    // Serves as an IterationFinishedEvent that receives the accumulated FlagSet. Here target is
    // the collector and argument the Player, unlike the EventTime pairing used by
    // invoke(listener).
    override fun invoke(listener: Any, flags: FlagSet) {
        (target as DefaultAnalyticsCollector).let { collector ->
            (argument as Player).let { e ->
                DefaultAnalyticsCollector.V(collector, e, listener as AnalyticsListener, flags)
            }
        }

    }

    override fun onCompletion() {
        // Heartbeat completion carries no data, so the captured Long is what Heartbeat.c receives.
        Heartbeat.c(target as Heartbeat, argument as Long)
    }

    // The resultCode is ignored, so the interstitial load runs on every outcome, with the view
    // passed as the load callback. The !! on activity and adUnitId throws NullPointerException if
    // either is unset.
    override fun onComplete(resultCode: ResultCode?) {
        (target as SplashAdsView).let { view ->
            AdManagerInterstitialAd.load(view.activity!!, view.adUnitId!!, argument as AdManagerAdRequest, view)
        }
    }
}
