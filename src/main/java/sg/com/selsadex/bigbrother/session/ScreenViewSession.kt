/*
 * A session, timed by the given clock through AbstractSession, that is tied to one AnalyticsData.
 */
package sg.com.selsadex.bigbrother.session

import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.session.AbstractSession

class ScreenViewSession(
    val analyticsData: AnalyticsData,
    clock: Clock,
) : AbstractSession(clock) {
    /**
     * The id is the data's text form, so two sessions whose data print alike share an id.
     */
    override fun getId(): String {
        return analyticsData.toString()
    }
}
