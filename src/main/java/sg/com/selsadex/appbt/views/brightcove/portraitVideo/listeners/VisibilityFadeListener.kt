/*
 * Shows a view while the user touches the screen and hides it a set time after the touch ends. One
 * coroutine job holds the pending hide. A new touch cancels it, and lifting the finger, cancelling
 * the gesture or calling resume starts a fresh one.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration

@Suppress("OPT_IN_USAGE")
class VisibilityFadeListener(
  private val viewToFade: View?,
  private val timeoutForVisibility: Duration = DEFAULT_TIMEOUT
) : View.OnTouchListener {

  /**
   * The first timer starts at construction, so the view hides after the timeout even if it is
   * never touched.
   */
  private var _invisibilityJob: Job? = startInvisibilityRoutine(timeoutForVisibility)

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_DOWN) {
      viewToFade?.visibility = View.VISIBLE
      // Cancelling on press keeps the view visible for as long as the finger stays down.
      _invisibilityJob?.cancel()
    }
    if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
      // With the default 2.5 seconds, the view goes away 2.5 seconds after the finger lifts.
      _invisibilityJob = startInvisibilityRoutine(timeoutForVisibility)
    }
    // Returning true consumes every touch event.
    return true
  }

  fun resume() {
    _invisibilityJob?.cancel()
    _invisibilityJob = startInvisibilityRoutine(timeoutForVisibility)
  }

  // Hides the view after the given interval, switching to the main thread for the UI change
  private fun startInvisibilityRoutine(timeInterval: Duration) : Job {
    return CoroutineScope(Dispatchers.Default).launch {
      delay(timeInterval)
      withContext(Dispatchers.Main) { viewToFade?.visibility = View.GONE }
    }
  }

  /**
   * Only the pending hide is cancelled; the view keeps whatever visibility it has.
   */
  fun dispose() {
    _invisibilityJob?.cancel()
  }
}
