package sg.com.selsadex.platform.android.commonutil.session

import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock

/** A session timed by [clock]; sessions with the same [getId] are the same session. */
abstract class AbstractSession(protected val clock: Clock) {
    abstract fun getId(): String
}
