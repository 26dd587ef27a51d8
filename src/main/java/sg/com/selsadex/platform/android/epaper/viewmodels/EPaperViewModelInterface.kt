/*
 * Combines the calendar, analytics, onboarding, actions, downloads and error contracts into one
 * view-model contract, and adds a network-status stream and lookups keyed by date and publication.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.AnalyticsInterface
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.CalendarInterface
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.DownloadsInterface
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.EPaperActionsInterface
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.ErrorInterface
import sg.com.selsadex.platform.android.epaper.viewmodels.interfaces.OnboardingInterface

interface EPaperViewModelInterface : CalendarInterface,
    AnalyticsInterface,
    OnboardingInterface,
    EPaperActionsInterface,
    DownloadsInterface,
    ErrorInterface {
    /**
     * Returns a StateFlow, so callers can collect connectivity changes over time instead of
     * reading the status once.
     */
    fun isNetworkAvailable(): StateFlow<Boolean>
    fun checkIfIssueOnFirstPage(publishedDate: Date, publication: Publication)
    /**
     * The nullable result lets implementations report that no issue id exists for that date and
     * publication.
     */
    fun getIssueId(date: Date, pub: Publication): Int?
}
