package sg.com.selsadex.platform.android.epaper.viewmodels.interfaces

import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent

/**
 * Takes the e-paper's events for analytics.
 */
interface AnalyticsInterface {
    fun processAnalytics(paperBoyEvent: PaperBoyEvent)
}
