/*
 * Turns player state emissions for the current page's media into a play analytics event or an
 * end-of-video call on the view model.
 */
package sg.com.selsadex.app.views.brightcove.viewmodel

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.views.brightcove.player.ExoPlayerState

class PlaybackAnalyticsCollector(
    private val viewModel: ScrollablePortraitVideoViewModel
) : FlowCollector<ExoPlayerState> {
    override suspend fun emit(value: ExoPlayerState) {
        val currentState = viewModel.portraitVideoStates[viewModel.currentPageIndex]
        if (value.mediaId == currentState.mediaItem?.mediaId) {
            // A playing emission sends a play event; otherwise, for example, duration 30000 with
            // playhead 29950 leaves 50 ms and counts as ended, while a zero duration never does.
            if (value.isPlaying) {
                // Times come from the stored page state, in milliseconds, not from this emission.
                viewModel.reelsVideoAnalyticsManager.sendPlayClickEvent(
                    videoName = currentState.title,
                    totalLength = currentState.duration.toDuration(DurationUnit.MILLISECONDS),
                    currentTime = currentState.playheadPosition.toDuration(DurationUnit.MILLISECONDS)
                )
            } else if (value.duration > 0L && value.duration - value.playheadPosition < 100L) {
                // Stopped within 100 ms of the end counts as finished.
                viewModel.onVideoEnded(currentState)
            }
        }
    }
}
