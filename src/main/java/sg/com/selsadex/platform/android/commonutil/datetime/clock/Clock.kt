/*
 * Supplies the current time as a Duration and checks whether the time elapsed since a start passes
 * a threshold, either strictly or inclusively.
 */
package sg.com.selsadex.platform.android.commonutil.datetime.clock

import kotlin.time.Duration

interface Clock {

    fun currentTime(): Duration

    fun exceedsThreshold(startTime: Duration, threshold: Duration): Boolean {
        return currentTime() - startTime > threshold
    }

    fun meetsOrExceedsThreshold(startTime: Duration, threshold: Duration): Boolean {
        return currentTime() - startTime >= threshold
    }
}
