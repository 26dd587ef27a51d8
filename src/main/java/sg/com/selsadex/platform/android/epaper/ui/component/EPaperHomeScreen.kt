package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import sg.com.selsadex.platform.android.epaper.data.EPaperCoverImageInfo
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState
import java.util.Date

/**
 * A composable screen that serves as the main home screen for the ePaper feature.
 *
 * This screen acts as a container that conditionally displays different ePaper-related
 * components based on the current UI state, including onboarding, cover, downloads,
 * and tile view screens.
 *
 * @param modifier Modifier to be applied to the root [Box] container.
 * @param uiState The current [EPaperUIState] representing the destination to be shown.
 * @param data The map of issue dates to [EPaperCoverImageInfo] to be displayed
 *  in the tile view screen. Defaults to an empty map.
 * @param ePaperOnboardingScreen Composable lambda for the ePaper onboarding screen.
 *  This is shown when either the onboarding bottom sheet or the onboarding screen
 *  should be displayed, based on the `uiState`.
 * @param ePaperCoverScreen Composable lambda for the ePaper cover screen.
 * @param ePaperDownloadsScreen Composable lambda for the ePaper downloads screen.
 * @param ePaperTileViewScreen Composable lambda for the ePaper tile view screen.
 *  It receives the ePaper issue data (as [ImmutableMap]) to render the tile view
 *  of cover images.
 */
@Composable
fun EPaperHomeScreen(
    uiState: EPaperUIState,
    modifier: Modifier = Modifier,
    data: ImmutableMap<Date, EPaperCoverImageInfo> = persistentMapOf(),
    ePaperOnboardingScreen: @Composable () -> Unit = {},
    ePaperCoverScreen: @Composable () -> Unit = {},
    ePaperDownloadsScreen: @Composable () -> Unit = {},
    ePaperTileViewScreen: @Composable (ImmutableMap<Date, EPaperCoverImageInfo>) -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Onboarding takes precedence over every other flag: either onboarding flag alone hides
        // the downloads, tile view and cover screens, even when their flags are also set.
        if (uiState.showOnboardingBottomSheet || uiState.showOnboardingScreen) {
            ePaperOnboardingScreen()
        } else {
            // Downloads wins over tile view when both flags are true, so only one of the remaining
            // three screens is composed at a time.
            if (uiState.showDownloadsScreen) {
                ePaperDownloadsScreen()
            } else if (uiState.showTileView) {
                // Only the tile view receives data, and an empty map is still passed through
                // rather than falling back to the cover.
                ePaperTileViewScreen(data)
            } else {
                // The cover is the default when no screen flag is set.
                ePaperCoverScreen()
            }
        }
    }
}
