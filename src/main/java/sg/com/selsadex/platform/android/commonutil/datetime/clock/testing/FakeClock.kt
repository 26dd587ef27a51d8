/*
 * A test clock whose time starts at zero and changes only when a test sets or advances it, so the
 * Clock threshold checks give repeatable results.
 */
package sg.com.selsadex.platform.android.commonutil.datetime.clock.testing

import org.jetbrains.annotations.TestOnly
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import kotlin.time.Duration

class FakeClock : Clock {

    private var currentTime: Duration = Duration.ZERO

    @TestOnly
    fun advanceTimeBy(duration: Duration) {
        // A negative duration moves the time backwards.
        currentTime += duration
    }

    @TestOnly
    override fun currentTime(): Duration {
        return currentTime
    }

    @TestOnly
    fun setCurrentTime(duration: Duration) {
        this.currentTime = duration
    }
}
