/*
 * Reads wall-clock time from System.currentTimeMillis, giving milliseconds since the Unix epoch as
 * a Duration.
 */
package sg.com.selsadex.platform.android.commonutil.datetime.clock

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SystemClock : Clock {

    override fun currentTime(): Duration {
        return System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
    }
}
