package sg.com.selsadex.platform.android.epaper.viewmodels

/**
 * EPaperUIState is an abstraction for all EPaper Screen UI States.
 * This class defines the contract required by the View(s) to interact with EPaper Features
 */
open class EPaperUIState(
    open val errorCode: Int? = null,
    open val errorState: String? = null,
    open val showCalendar: Boolean = false,
    open val showOnboardingScreen: Boolean = true,
    open val showOnboardingBottomSheet: Boolean = false,
    open val showTileView: Boolean = false,
    open val showContinueReading: Boolean = false,
    open val showDownloadsScreen: Boolean = false,
    open val showEditIssuesIcon: Boolean = false,
    open val selectAllIssues: Boolean = false,
    open val isRefreshing: Boolean = false,
)
