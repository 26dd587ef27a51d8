/*
 * Touch listener that hides a view after a period with no touch. A countdown starts as soon as the
 * listener is built. ACTION_DOWN shows the view and cancels the countdown, and ACTION_UP or
 * ACTION_CANCEL starts a new one. Each countdown waits on Dispatchers.Default, then sets the view
 * to GONE on the main thread.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 2.5 seconds, used when no timeout is passed.
 */
val defaultTimeout = 2.5.toDuration(DurationUnit.SECONDS)

class VisibilityFadeListener(private val viewToFade: View?, private val timeoutForVisibility: Duration = defaultTimeout) : View.OnTouchListener {

    private var invisibilityJob: Job? = startInvisibilityRoutine(timeoutForVisibility)

    private fun startInvisibilityRoutine(interval: Duration): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            delay(interval)
            withContext(Dispatchers.Main) {
                    viewToFade?.visibility = View.GONE
            }
        }
    }

    fun dispose() {
        invisibilityJob?.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // While a finger is down the view stays visible. The countdown restarts on release or cancel.
        if (event?.action == MotionEvent.ACTION_DOWN) {
                viewToFade?.visibility = View.VISIBLE
                invisibilityJob?.cancel()
        }

        if(event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {

            invisibilityJob = startInvisibilityRoutine(timeoutForVisibility)
        }
        // Returning true consumes every touch event, so the touched view's own touch handling does
        // not run.
        return true
    }

    // Cancels any pending countdown and starts a full new one, so the view hides one timeout after
    // this call.
    fun resume() {
        invisibilityJob?.cancel()
        invisibilityJob = startInvisibilityRoutine(timeoutForVisibility)

    }
}
