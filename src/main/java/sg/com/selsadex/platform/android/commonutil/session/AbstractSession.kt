package sg.com.selsadex.platform.android.commonutil.session

import kotlin.time.Duration
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

/**
 * A session timed by [clock] that starts when it is created; only the time while it is not paused
 * counts towards its [duration]. Sessions with the same [getId] are the same session.
 */
abstract class AbstractSession(protected val clock: Clock) {
    private var activeSince: Duration? = clock.currentTime()
    private var pausedDuration: Duration = Duration.ZERO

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
