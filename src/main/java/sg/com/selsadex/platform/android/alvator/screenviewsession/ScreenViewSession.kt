/*
 * Wraps a screen view payload in a clock-based session whose id is the payload map's string form,
 * so identical payloads share an id.
 */
package sg.com.selsadex.platform.android.alvator.screenviewsession

import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.session.AbstractSession

/** A screen view session. */
internal class ScreenViewSession(val payload: Map<String, Any>, clock: Clock) :
    AbstractSession(clock) {
    override fun getId(): String {
        return payload.toString()
    }
}
