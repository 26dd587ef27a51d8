/*
 * Renders the link prompt from the view model's UI state and routes each action on the screen back
 * to a view model call. The state is collected and the screen is taken from it. The screen's title
 * is reported on each resume, and its content is drawn with the loading flag, link status and the
 * callbacks built here.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import sg.com.selsadex.platform.android.iaplinker.core.ScreenContentParameters
import sg.com.selsadex.platform.android.iaplinker.ui.viewmodel.isLoading
import sg.com.selsadex.platform.android.iaplinker.ui.viewmodel.linkStatus
import sg.com.selsadex.platform.android.iaplinker.ui.viewmodel.screenFromHolder

/**
 * Holds the activity and its launch parameters so the callbacks can reach the view model and pass
 * on the purchases, token and login flag.
 */
@Suppress("FunctionNaming", "MagicNumber")
internal class LinkPromptActivityOnCreate3(
    private val activity: LinkPromptActivity,
    private val launchParameters: LinkPromptActivityLauncher.LaunchParameters
) {
    @Composable
    operator fun invoke() {
        // Collection pauses while the activity is below started, so state changes made off screen
        // cause no recomposition.
        val  uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()

        // A missing screen throws IllegalStateException instead of drawing an empty prompt.
        val screen =
            checkNotNull(uiState.screenFromHolder()) { "Prompt screen must not be null." }

        // The title is resolved once and reused as both the effect key and the reported screen name
        val title = screen.title()
        // The effect reruns on every resume and whenever the title changes, so the screen is
        // reported again each time.
        LifecycleResumeEffect(title) {
            activity.viewModel.onScreenChanged(title)

            // Nothing is undone on pause, but the effect block must end with this call.
            onPauseOrDispose { }
        }
        // Dismiss only notifies the view model, while done notifies it and then finishes the
        // activity; accept and retry pass identical launch inputs.
        screen.content(
            ScreenContentParameters(
                isLoading = uiState.isLoading(),
                linkStatus = uiState.linkStatus(),
                onAcceptLinkingClicked = {
                    activity.viewModel.onAcceptLinkingClicked(
                        activity = activity,
                        verifiedPurchases = launchParameters.verifiedPurchases,
                        jwtToken = launchParameters.jwtToken,
                        isUserLoggedIn = launchParameters.isUserLoggedIn
                    )
                },
                onDismissLinkingClicked = {
                    activity.viewModel.onDismissLinkingClicked()
                },
                onLinkSuccessClicked = {
                    activity.viewModel.onLinkSuccessClicked()
                    activity.finish()
                },
                onRetryLinkingClicked = {
                    activity.viewModel.onRetryLinkingClicked(
                        activity = activity,
                        verifiedPurchases = launchParameters.verifiedPurchases,
                        jwtToken = launchParameters.jwtToken,
                        isUserLoggedIn = launchParameters.isUserLoggedIn
                    )
                },
                onLearnMoreClicked = { activity.viewModel.onLearnMoreClicked() },
                onLearnMoreScreenShown = { activity.viewModel.onLearnMoreScreenShown() },
                onLearnMoreScreenDismissed = { activity.viewModel.onLearnMoreScreenDismissed() },
                onLearnMoreSectionClicked = {
                    activity.viewModel.onLearnMoreSectionClicked(it)
                },
                onLinkClicked = {
                    activity.viewModel.onLinkClicked(it)
                },
            )
        )
    }
}
