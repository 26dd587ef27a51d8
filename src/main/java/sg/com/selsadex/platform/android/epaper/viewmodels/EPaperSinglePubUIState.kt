package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.Date
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.platform.android.epaper.PaperBoyState
import sg.com.selsadex.platform.android.epaper.data.EPaperCoverImageInfo
import sg.com.selsadex.platform.android.epaper.data.EPaperDownloadedIssuesState

/**
 * This data class defines the data required by the View(s) to interact with EPaper Features
 */
data class EPaperSinglePubUIState(
    val paperBoyState: StateFlow<PaperBoyState>,
    val userSelectedDate: Date? = null,
    val ePaperScreenData: ImmutableMap<Date, EPaperCoverImageInfo>? = null,
    val ePaperCoverDates: List<Date> = emptyList(),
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
    errorCode,
    errorState,
    showCalendar,
    showOnboardingScreen,
    showOnboardingBottomSheet,
    showTileView,
    showContinueReading,
    showDownloadsScreen,
    showEditIssuesIcon,
    selectAllIssues,
    isRefreshing
)
