/*
 * Fires a callback once a set number of clicks arrive within a 15-second window that starts at the
 * first click. If the window ends first, the count drops back to zero.
 */
package sg.com.selsadex.appbt.utils

import android.os.CountDownTimer

class ClickCounter(
        private val callback: () -> Unit,
        private val limit: Int
) {
    private lateinit var countDownTimer: CountDownTimer
    private var clickCount: Int = 0
    private val timeoutMillis = 1000L * 15L

    @Synchronized
    fun incrementCounter() {

        // Only the first click of a sequence creates the timer, so countDownTimer is always set
        // before any cancel below.
        if (clickCount == 0) {
            countDownTimer = object : CountDownTimer(timeoutMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // Time's up so reset click count and cancel this timer
                    clickCount = 0
                    countDownTimer.cancel()
                }
            }

            countDownTimer.start()
        }

        clickCount++

        if (clickCount >= limit) {
            clickCount = 0
            // Stops the old timer so its onFinish cannot reset a later sequence; with limit 3,
            // three clicks within 15 seconds fire the callback once.
            countDownTimer.cancel()
            callback.invoke()
        }
    }
}
