/*
 * Collects player state emissions for the scrollable portrait video view model and applies each
 * one to the state of the page currently shown.
 */
package sg.com.selsadex.app.views.brightcove.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.views.brightcove.player.ExoPlayerState

class ExoPlayerStateCollector(
    private val viewModel: ScrollablePortraitVideoViewModel,
    private val mode: Int,
) : FlowCollector<ExoPlayerState> {
    override suspend fun emit(value: ExoPlayerState) {
        // The page state is looked up on each emission, so a scroll between emissions changes
        // which page is updated.
        val currentState = viewModel.portraitVideoStates[viewModel.currentPageIndex]
        // Mode 0 syncs the current page with the player; any other mode only updates poster visibility.
        when (mode) {
            0 -> if (value.mediaId == currentState.mediaItem?.mediaId) {
                viewModel.updatePortraitVideoState(value, currentState)
            }

            else -> viewModel.updatePosterVisibilityState(value.playBackState, currentState)
        }
    }
}
