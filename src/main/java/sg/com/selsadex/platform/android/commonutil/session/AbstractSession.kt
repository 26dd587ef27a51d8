package sg.com.selsadex.platform.android.commonutil.session

import kotlin.time.Duration
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

/**
 * A span of activity that starts when it is created; only the time while it is not paused counts
 * towards its [duration].
 */
abstract class AbstractSession(private val clock: Clock) {
    private var activeSince: Duration? = clock.currentTime()
    private var pausedDuration: Duration = Duration.ZERO

    /** Sessions with the same id are the same session. */
    abstract fun getId(): String

    val duration: Duration
        get() = pausedDuration + (activeSince?.let { clock.currentTime() - it } ?: Duration.ZERO)

    fun pause() {
        activeSince?.let { pausedDuration += clock.currentTime() - it }
        activeSince = null
    }

    fun resume() {
        if (activeSince == null) activeSince = clock.currentTime()
    }
}
