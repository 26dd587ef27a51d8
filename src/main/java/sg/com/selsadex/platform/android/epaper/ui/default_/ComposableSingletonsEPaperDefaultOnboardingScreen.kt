package sg.com.selsadex.platform.android.epaper.ui.default_

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState
import sg.com.selsadex.platform.android.epaper.viewmodels.FakeEPaperViewModel

/**
 * Each run of this lambda builds a new fake view model and a default UI state rather than reusing
 * one.
 */
@Suppress("PropertyName")
object `ComposableSingletons$EPaperDefaultOnboardingScreenKt` {
    /**
     *
     * Onboarding screen with a fake view model and a default UI state
     *
     */
    internal val lambda_1: @Composable () -> Unit = {
        EPaperDefaultOnboardingScreen(
            viewModel = FakeEPaperViewModel(),
            uiState = EPaperUIState()
        )
    }
}
