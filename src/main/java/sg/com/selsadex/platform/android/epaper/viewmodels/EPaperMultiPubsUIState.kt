/*
 * Immutable screen state for the multi-publication e-paper view. It adds per-publication maps of
 * selected dates, cover images and cover dates to the flags of EPaperUIState, and forwards each
 * overridden flag to the superclass constructor so both views of a flag hold the same value.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.platform.android.epaper.MultiPubsPaperBoyState
import sg.com.selsadex.platform.android.epaper.data.EPaperCoverImageInfo
import sg.com.selsadex.platform.android.epaper.data.EPaperDownloadedIssuesState
import sg.com.selsadex.platform.android.epaper.data.Publication

data class EPaperMultiPubsUIState(
    val paperBoyState: StateFlow<MultiPubsPaperBoyState>,
    val selectedDateMap: Map<Publication, Date>? = null,
    val ePaperScreenData: Map<Publication, Map<Date, EPaperCoverImageInfo>>? = null,
    val ePaperCoverDatesMap: Map<Publication, List<Date>> = emptyMap(),
    val ePaperDownloadedIssuesState: EPaperDownloadedIssuesState = EPaperDownloadedIssuesState.Default,
    override val showCalendar: Boolean = false,
    override val showOnboardingScreen: Boolean = true,
    override val showOnboardingBottomSheet: Boolean = false,
    override val showTileView: Boolean = false,
    override val errorCode: Int? = null,
    override val errorState: String? = null,
    override val showContinueReading: Boolean = false,
    override val showDownloadsScreen: Boolean = false,
    override val showEditIssuesIcon: Boolean = false,
    override val selectAllIssues: Boolean = false,
    override val isRefreshing: Boolean = false
) : EPaperUIState(
    errorCode = errorCode,
    errorState = errorState,
    showCalendar = showCalendar,
    showOnboardingScreen = showOnboardingScreen,
    showOnboardingBottomSheet = showOnboardingBottomSheet,
    showContinueReading = showContinueReading,
    showDownloadsScreen = showDownloadsScreen,
    showEditIssuesIcon = showEditIssuesIcon,
    selectAllIssues = selectAllIssues,
    showTileView = showTileView,
    isRefreshing = isRefreshing
)
