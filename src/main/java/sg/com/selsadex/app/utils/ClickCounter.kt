/*
 * Invokes callback once limit clicks arrive within 15 seconds of a window's first click; the timer
 * clears count when the window ends, and reaching the limit clears it early.
 */
package sg.com.selsadex.app.utils

import android.os.CountDownTimer

class ClickCounter(
    private val callback: () -> Unit,
    private val limit: Int
) {

    private var count: Int = 0
    private lateinit var countDownTimer: CountDownTimer

    @Synchronized
    fun incrementCounter() {
        if (count == 0) {
            countDownTimer = object : CountDownTimer(15000, 1000) {
                override fun onFinish() {
                    count = 0
                    countDownTimer.cancel()
                }

                override fun onTick(millisUntilFinished: Long) {

                }
            }

            countDownTimer.start()
        }

        count++
        if (count >= limit) {
            // With limit 3, the third click fires the callback and a fourth click starts a new
            // window.
            count = 0
            countDownTimer.cancel()
            callback?.invoke()
        }
    }
}
