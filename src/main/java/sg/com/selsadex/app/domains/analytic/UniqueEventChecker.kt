package sg.com.selsadex.app.domains.analytic

import sg.com.selsadex.bigbrother.core.data.AnalyticsData

/**
 * Checks for unique events based on [AnalyticsData].
 * Prevents duplicate events from being sent if the data hasn't changed.
 */
class UniqueEventChecker {
    private val sentEvents = mutableSetOf<AnalyticsData>()

    /**
     * Returns true only the first time equal data is added, and false for duplicates.
     */
    fun addSentEvent(data: AnalyticsData): Boolean {
        return sentEvents.add(data)
    }

    /**
     * After clearing, earlier events count as new again.
     */
    fun clearSentEvents() {
        sentEvents.clear()
    }
}
