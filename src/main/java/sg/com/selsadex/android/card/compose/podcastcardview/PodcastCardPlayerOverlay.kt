/*
 * Places a player panel at the bottom-start of the caller's Box with a play callback tied to this
 * card's list position, mode-0 duration content, and an active flag read from the shared playing
 * state.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy

class PodcastCardPlayerOverlay(
    private val onPlayToggle: (Int) -> Unit,
    private val position: Int,
    private val podcastItem: PodcastCardItem,
    private val timeFormatter: TimeFormatterStrategy,
    private val durationStyle: TextStyle,
    private val playingState: State<Podcast>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val modifier = with(scope) { Modifier.align(Alignment.BottomStart) }
        // The remember keys are onPlayToggle and position, so the IndexedCallback is rebuilt only
        // when one of them changes and is otherwise the same instance on each recomposition.
        val remembered = remember(onPlayToggle, position) {
            IndexedCallback(position, 1, onPlayToggle)
        }
        // Reading playingState.value during composition subscribes this panel to that state, so a
        // change of playing podcast recomposes it and re-evaluates isActive.
        PlayerPanelView(
            modifier = modifier,
            onPlayClick = remembered,
            content = { ModeSwitchContent(podcastItem, 0, timeFormatter, durationStyle)() },
            isActive = playingState.value.isPlaying(podcastItem.podcastId),
        )
    }
}
