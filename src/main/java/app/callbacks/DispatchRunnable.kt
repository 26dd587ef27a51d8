/*
 * Runs one deferred action chosen by an integer type code, casting the stored target to whatever
 * class that action needs, so a Runnable can be queued with only a target and a code. Each code
 * from 0 to 28 has its own branch, and any other value falls through to the WorkInitializer
 * branch. The code and the target must agree, because a mismatched target fails with
 * ClassCastException when run is called. Most branches forward to a single call on the target. The
 * longer ones trim a file cache, refresh browser navigation icons, run a socket accept loop and
 * handle Compose hover and accessibility work.
 */
package app.callbacks

import server.SocketServer
import server.SocketTransport
import tasks.ExecutorTask
import browser.NavigationButtons
import interstitial.CloseIconHolder
import ready.ReadyCallbackHolder

import android.os.Trace
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.activity.n_2
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.mediarouter.media.E_2
import androidx.mediarouter.media.c_2

import com.brightcove.player.controller.zooming.ZoomController
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.BackgroundEventListener
import com.brightcove.player.network.DownloadManager
import com.brightcove.player.playback.MediaPlayerPlayback
import com.brightcove.player.view.BaseVideoView
import com.valtalia.enews.reader.FullScreenToggleButton
import com.valtalia.enews.reader.ReaderActivity
import com.facebook.LoggingBehavior
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.common.base.Preconditions

import io.grpc.internal.SerializingExecutor

import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.PriorityQueue
import java.util.logging.Level

import kotlin.text.OutlinedHelpers

import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableRunnable
import org.prebid.mobile.LogUtil
import org.prebid.mobile.core.R
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo

// Runs one of several deferred actions on the target, selected by type.
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                FacebookWebFallbackDialog.c(target as FacebookWebFallbackDialog)
            }
            1 -> {
                (target as FetchedAppGateKeepersManager.Callback).onCompleted()
            }
            2 -> {
                (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
            }
            // Each file is deleted in turn, and the boolean result of delete is not acted on, so
            // one file that fails to delete does not stop the rest.
            3 -> {
                (target as Array<File>).forEach { it.delete() }
            }
            4 -> {
                // Trim the cache directory until it fits within the byte and file count limits
                val cache = target as FileLruCache
                val lock = cache.g
                val limits = cache.b
                val log = FileLruCache.TAG

                // d is cleared and e is set between lock and unlock on f, before any disk work, so
                // e stays true for the whole trim until the finally block resets it.
                cache.f.lock()
                try {
                    cache.d = false
                    cache.e = true
                } finally {
                    cache.f.unlock()
                }
                var itemsToDelete: PriorityQueue<ModifiedFile>

                try {
                    Logger.log(LoggingBehavior.CACHE, log, "trim started")
                    itemsToDelete = PriorityQueue()
                    var size = 0L
                    var count = 0L
                    // Only entries that pass CacheFileFilters.TRIM_FILTER are counted. A null
                    // listing, as File.listFiles returns for an unreadable directory, leaves size
                    // and count at 0, so nothing is removed.
                    val diskFiles = cache.c.listFiles(CacheFileFilters.TRIM_FILTER)
                    if (diskFiles != null) {
                        val arr = diskFiles
                        val length = arr.size
                        var i = 0
                        while (i < length) {
                            val file = arr[i]
                            val rec = ModifiedFile(file)
                            itemsToDelete.add(rec)
                            Logger.log(
                                LoggingBehavior.CACHE, log,
                                "  trim considering time=" + rec.lastModified +
                                        " name=" + file.name
                            )
                            // size and count total the listed files, and each file was queued so
                            // the deletion loop can take victims in the order that ModifiedFile
                            // comparison gives.
                            size += file.length()
                            count++
                            i++
                        }
                    }
                    // Deletion stops once both limits hold. For example, with byteCount 100,
                    // fileCount 10 and two files of 60 and 50 bytes, size starts at 110, so the
                    // head of the queue is removed; if that is the 60-byte file, size drops to 50
                    // and count to 1, and the loop ends.
                    while (size > limits.byteCount || count > limits.fileCount) {
                        val victim = itemsToDelete.remove().file
                        Logger.log(
                            LoggingBehavior.CACHE, log,
                            "  trim removing " + (victim.name)
                        )
                        // The length is read before delete, because a deleted file reports length
                        // 0 and size would then never shrink.
                        size -= victim.length()
                        count--
                        victim.delete()
                    }
                } finally {
                    // This runs even if listing or deletion throws: e is reset and signalAll is
                    // called on g while f is held, so threads waiting on g are woken however the
                    // trim ends.
                    cache.f.lock()
                    try {
                        cache.e = false
                        lock.signalAll()
                    } finally {
                        cache.f.unlock()
                    }
                }
            }
            5 -> {
                val button = target as NavigationButtons
                val bcel = button.browserControlsEventsListener

                // Without the listener the icons cannot reflect history, so the branch logs an
                // error and leaves both buttons unchanged.
                if (bcel == null) {
                    LogUtil.error("d", "updateNavigationButtonsState: Unable to update state. browserControlsEventsListener is null")
                    return
                }

                // Each button gets its active drawable only when its direction is available. For
                // example, canGoBack true with canGoForward false shows an active back icon and an
                // inactive forward icon.
                if (bcel.canGoBack()) {
                    button.backButton.setBackgroundResource(R.drawable.prebid_ic_back_active)
                } else {
                    button.backButton.setBackgroundResource(R.drawable.prebid_ic_back_inactive)
                }

                if (button.browserControlsEventsListener.canGoForward()) {
                    button.forwardButton.setBackgroundResource(R.drawable.prebid_ic_forth_active)
                } else {
                    button.forwardButton.setBackgroundResource(R.drawable.prebid_ic_forth_inactive)
                }
            }
            6 -> {
                val holder = target as CloseIconHolder
                try {
                    // j decides which close view is made visible, and any exception from either
                    // path is logged with its stack trace instead of escaping run.
                    if (holder.interstitialVideo.j) {
                        InterstitialVideo.b(holder.interstitialVideo).visibility = View.VISIBLE
                    } else {
                        holder.interstitialVideo.changeCloseViewVisibility(View.VISIBLE)
                    }
                } catch (e: Exception) {
                    OutlinedHelpers.logErrorWithStackTrace(e, StringBuilder("Failed to render custom close icon: "), "InterstitialVideo")
                }
            }
            7 -> {
                val popup = target as ToolTipPopup
                // When CrashShieldHandler marks ToolTipPopup as crashing, dismiss is skipped
                // entirely; otherwise any Throwable from dismiss is handed to handleThrowable
                // rather than thrown.
                if (CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    popup.dismiss()
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ToolTipPopup::class.java)
                }
            }
            8 -> {
                val holder = target as ReadyCallbackHolder
                holder.readyCallback.onReady()
            }
            9 -> {
                val server = target as SocketServer
                var failure: Throwable? = null
                try {
                    // The loop repeats until accept throws an IOException. Each accepted socket
                    // becomes a SocketTransport whose listener is the one returned by
                    // transportCreated.
                    while (true) {
                        // Accept and wrap the socket
                        val accepted: Socket
                        try {
                            accepted = server.serverSocket.accept()
                        } catch (e: IOException) {
                            failure = e
                            break
                        }
                        val transport = SocketTransport(server.config, accepted)
                        // If transportCreated returns null, checkNotNull throws
                        // NullPointerException with the message listener. That ends the loop
                        // through the outer catch, which logs it as SEVERE.
                        transport.listener = Preconditions.checkNotNull(
                            server.listener.transportCreated(transport), "listener"
                        )
                        // The SerializingExecutor over the transport executor runs the tasks
                        // submitted to it one at a time. The first task is an ExecutorTask holding
                        // this transport and the executor itself.
                        val callbackExecutor = SerializingExecutor(
                            transport.executor,
                        )
                        callbackExecutor.execute(ExecutorTask(16, transport, callbackExecutor))
                    }
                    // Only report unexpected if we haven't shut down
                    if (!server.shutdown) {
                        // An accept failure after shutdown is set ends the loop quietly. Before
                        // shutdown it is rethrown so the catch below logs it.
                        throw failure!!
                    }
                } catch (t: Throwable) {
                    SocketServer.logger.log(Level.SEVERE, "Accept loop failed", t)
                }
                // This is reached after both the quiet exit and the logged exit, so serverShutdown
                // is called once per accept loop however the loop ends.
                server.listener.serverShutdown()
            }
            10 -> {
                val collector = target as c_2
                collector.n = -1
            }
            11 -> {
                val collector = target as E_2
                collector.b()
            }
            12 -> {
                val callback = target as FailableRunnable<*>
                Failable.run(callback)
            }
            13 -> {
                val activity = target as ComponentActivity
                activity.invalidateMenu()
            }
            14 -> {
                val holder = target as n_2
                // After a normal return, b is set to null, so a later run on the same holder does
                // nothing unless b has been assigned again.
                holder.b?.run()
                holder.b = null
            }
            15 -> {
                val dialog = target as ComponentDialog
                ComponentDialog.a(dialog)
            }
            16 -> {
                val fullyDrawnReporter = target as FullyDrawnReporter
                // Reads and writes of e, d and f here all happen while synchronized on c. e is
                // cleared every time, but b() and fullyDrawnReported() run only when d is 0 and f
                // is false; with d at 1, only e changes.
                synchronized(fullyDrawnReporter.c) {
                    fullyDrawnReporter.e = false
                    if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f) {
                        fullyDrawnReporter.b()
                        fullyDrawnReporter.fullyDrawnReported()
                    }
                }
            }
            17 -> {
                val rippleHostView = target as RippleHostView
                RippleHostView.a(rippleHostView)
            }
            18 -> {
                val androidComposeView = target as AndroidComposeView
                // C0 is cleared first, and w0 must be non-null here or the !! operator throws
                // NullPointerException.
                androidComposeView.C0 = false
                val lastHoverEvent = androidComposeView.w0!!
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action throws
                // IllegalStateException instead of being passed to p.
                if (lastHoverEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.p(lastHoverEvent)
            }
            19 -> {
                val instance = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step sits in its own trace section with endSection in finally, which keeps
                // the sections balanced if a step throws. measureAndLayout runs before
                // instance.c().
                Trace.beginSection("measureAndLayout")
                try {
                    instance.a.measureAndLayout()
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    instance.c()
                } finally {
                    Trace.endSection()
                }
                // J is cleared only after both steps return, so an exception from either step
                // leaves it set.
                instance.J = false
            }
            20 -> {
                val carousel = target as Carousel
                Carousel.a(carousel)
            }
            21 -> {
                val zoomController = target as ZoomController
                ZoomController.e(zoomController)
            }
            22 -> {
                val baseVideoView = target as BaseVideoView
                ExoPlayerVideoDisplayComponent.a(baseVideoView)
            }
            23 -> {
                val backgroundEventListener = target as BackgroundEventListener
                BackgroundEventListener.a(backgroundEventListener)
            }
            24 -> {
                val downloadManager = target as DownloadManager
                DownloadManager.h(downloadManager)
            }
            25 -> {
                val playback = target as MediaPlayerPlayback
                MediaPlayerPlayback.b(playback)
            }
            26 -> {
                val fullScreenToggleButton = target as FullScreenToggleButton
                FullScreenToggleButton.a(fullScreenToggleButton)
            }
            27 -> {
                val readerActivity = target as ReaderActivity
                val navigationBar = readerActivity.h
                // Focus moves only when h and its focused item are both present. Sending
                // TYPE_VIEW_FOCUSED lets accessibility services announce the newly focused view.
                if (navigationBar != null) {
                    val view = navigationBar.accesibilityFocusActualItem()
                    if (view != null) {
                        view.requestFocus()
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
            28 -> {
                val instance = target as IHeartbeatCallback
                instance.onCompletion()
            }
            else -> {
                // Every type outside 0 to 28, negative values included, lands here, so the target
                // must then be a WorkInitializer.
                val workInitializer = target as WorkInitializer
                WorkInitializer.b(workInitializer)
            }
        }
    }
}
