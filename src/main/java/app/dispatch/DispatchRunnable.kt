/*
 * Runs one of many unrelated deferred actions on a single stored object, picked by an integer case
 * number, so one Runnable class can be posted for each of them. Each case casts target to the type
 * it expects, so the mode and target given at construction must match. A mismatch fails with
 * ClassCastException when run is called, except in case 4, where the failure is handed to the
 * crash shield. Only the two constructor values are kept, and no state is carried between runs.
 */
package app.dispatch

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media2.session.LibraryResult
import androidx.mediarouter.media.L
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.CoroutineWorker
import app.net.EventReceiver
import app.progress.ProgressCounter
import app.socket.SocketWriter
import com.bumptech.glide.RequestManager
import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.huawei.hmf.tasks.TaskCompletionSource
import com.rd.PageIndicatorView
import com.squareup.picasso.n_2
import java.io.IOException
import okio.Buffer

/**
 * Runs one of several deferred tasks on [target], chosen by [mode].
 */
class DispatchRunnable(val target: Any, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Lowers the calling thread's priority to background before running the wrapped
                // Runnable; nothing here restores the old priority afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            1 -> {
                target as EventQueueWorker

                // An InterruptedException from taking or handling an event re-sets the thread's
                // interrupt flag and the loop goes on, so only the worker's stopped flag ends it.
                while (!target.stopped) {
                    try {
                        target.handle(target.queue.remove() as QueuedEvent)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            2 -> {
                val view = (target as PageIndicatorView)
                // Marks the indicator idle, cancels any running animation, then starts a 250 ms
                // fade to fully transparent.
                view.a!!.indicator().setIdle(true)
                view.animate().cancel()
                view.animate().alpha(0f).setDuration(250L)
            }
            3 -> {
                val peeking: View?
                val parent = target as androidx.drawerlayout.widget.b_2
                // The drag helper's edge size sets how far a drawer peeks into view.
                val peekSize = parent.b.edgeSize
                val absGravity = parent.a
                val leftEdge = absGravity == Gravity.LEFT
                val edgeFlags = parent.d
                val xpos: Int
                // Example: a left drawer 300 px wide with an edge size of 20 gives xpos = -300 +
                // 20 = -280, which shows 20 px; with no left drawer, xpos is 20. For a right
                // drawer in a 1080 px wide layout, xpos = 1080 - 20 = 1060.
                if (leftEdge) {
                    peeking = edgeFlags.c(Gravity.LEFT)
                    val sign = if (peeking != null) {
                        -peeking.width
                    } else {
                        0
                    }
                    xpos = sign + peekSize
                } else {
                    peeking = edgeFlags.c(Gravity.RIGHT)
                    xpos = edgeFlags.width - peekSize
                }

                // Slides only if the drawer is still more hidden than the peek position and is
                // unlocked; a left drawer at left = -300 is below -280, so it moves.
                if (peeking != null &&
                        (leftEdge && peeking.left < xpos || !leftEdge && peeking.left > xpos) &&
                        edgeFlags.getDrawerLockMode(peeking) == DrawerLayout.LOCK_MODE_UNLOCKED) {

                    val lp = peeking.layoutParams as DrawerLayout.LayoutParams
                    parent.b.smoothSlideViewTo(peeking, xpos, peeking.top)
                    lp.b = true
                    edgeFlags.invalidate()
                    // Closes the drawer on the opposite side, so only the peeking one stays out.
                    val gravity = if (absGravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT
                    val toClose = edgeFlags.c(gravity)
                    if (toClose != null) {
                        edgeFlags.closeDrawer(toClose)
                    }
                    // The cancel is sent once until flag q is set, so later peeks skip this step.
                    if (!edgeFlags.q) {
                        val now = SystemClock.uptimeMillis()
                        // One ACTION_CANCEL event at 0,0 is reused for every child and recycled
                        // after the loop.
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        var i = 0
                        val count = edgeFlags.childCount
                        while (i < count) {
                            edgeFlags.getChildAt(i).dispatchTouchEvent(cancelEvent)
                            i++
                        }
                        cancelEvent.recycle()
                        edgeFlags.q = true
                    }
                }
            }
            4 -> {
                // Returns silently when the shield already flags this object; any Throwable, a
                // failed cast included, goes to the shield instead of propagating.
                if (CrashShieldHandler.isObjectCrashing(this)) return
                try {
                    target as ProgressCounter
                    target.setCount(target.count + 1)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            5 -> {
                target as SocketWriter

                // Flushes pending bytes, then closes the buffer, sink and socket in that order;
                // each IOException goes to the error listener and does not stop the later closes.
                val onExceptionListener = target.errorListener
                val writeBuffer: Buffer = target.buffer

                try {
                    // Writes only when a sink exists and the buffer holds data; passing the full
                    // size drains the whole buffer into the sink.
                    if (target.sink != null && writeBuffer.size > 0L) {
                        target.sink!!.write(writeBuffer, writeBuffer.size)
                    }
                } catch (e: IOException) { onExceptionListener.onException(e) }
                writeBuffer.close()
                try {
                    target.sink?.close()
                } catch (e: IOException) { onExceptionListener.onException(e) }

                try {
                    target.socket?.close()
                } catch (e: IOException) { onExceptionListener.onException(e) }
            }
            6 -> {
                target as androidx.media.h_2

                target.i.d.remove(target.f.a.binder)
            }
            7 -> {
                (target as androidx.mediarouter.media.u).e()
            }
            8 -> {
                (target as androidx.mediarouter.media.D_2).j()
            }
            9 -> {
                (target as L).a()
            }
            10 -> {
                (target as TaskCompletionSource<*>).a.a()
            }
            11 -> {
                target as VerticalViewPager
                VerticalViewPager.a(target)
                target.k()
            }
            12 -> {
                target as com.huawei.hmf.tasks.a.b_2
                // Reads and calls the listener while holding the lock on target.c; a null listener
                // means nothing is called.
                synchronized(target.c) {
                    val listener = target.a
                    if (listener != null) {
                        listener.onCanceled()
                    }
                }
            }
            13 -> {
                try {
                    // Only the two exceptions whose messages match these exact texts are
                    // swallowed; any other IllegalStateException or NullPointerException is
                    // rethrown.
                    ComponentActivity.`access$001`(target as ComponentActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e
                    }
                }
            }
            14 -> {
                (target as ViewDragHelper).k(0)
            }
            // Completes the pending value with an unknown-error LibraryResult.
            15 -> {
                (target as androidx.media2.session.o_2).b.set(LibraryResult(LibraryResult.RESULT_ERROR_UNKNOWN))
            }
            16 -> {
                (target as androidx.media2.session.t).a.set(LibraryResult(LibraryResult.RESULT_ERROR_UNKNOWN))
            }
            17 -> {
                (target as EditTextPreferenceDialogFragmentCompat).g()
            }
            18 -> {
                (target as PreferenceFragment).c.focusableViewAvailable((target).c)
            }
            19 -> {
                (target as PreferenceFragmentCompat).c.focusableViewAvailable((target).c)
            }
            // Locks this runnable, not the group, so it only excludes other blocks synchronized on
            // the same DispatchRunnable.
            20 -> synchronized(this) {
                (target as PreferenceGroup).R.clear()
            }
            21 -> {
                (target as PreferenceGroupAdapter).j()
            }
            22 ->
                (target as CoroutineWorker).let {
                    // Passes cancellation on: when the worker's future was cancelled, its job is
                    // cancelled too; otherwise nothing happens.
                    if (it.future.isCancelled) {
                        it.job.cancel()
                    }
                }
            // Registers the request manager itself as a listener.
            23 -> (target as RequestManager).a.addListener(target)
            24 -> (target as Function0<*>)()
            25 -> {
                // Always throws, with the built text as the exception message.
                throw NullPointerException((target as StringBuilder).toString())
            }
            26 -> {
                val receiver: EventReceiver = (target as n_2).n
                (receiver.owner as n_2).b.unregisterReceiver(receiver)
            }
            // Wraps the stored exception in a RuntimeException so run, which declares no checked
            // exceptions, can throw it.
            27 ->
                throw RuntimeException(target as Exception)
            28 -> {
                (target as ViewPager).let {
                    // Sets the pager's scroll state to idle before calling o.
                    it.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                    it.o()
                }
            }
            else -> {
                (target as FragmentStateAdapter).let {
                    // The else branch takes every mode not listed above, including negatives and
                    // values above 28.
                    it.h = false
                    it.b()
                }
            }
        }
    }

}
