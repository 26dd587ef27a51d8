package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.compose.podcastcardview.viewModel.PlayerState
import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy

/**
 * The play panel over a podcast card's image, pinned to its bottom-start corner: the play icon
 * (pause while this card's podcast plays) and the card's duration. A click on the play icon hands
 * the card's index to onPlayIconClicked.
 */
@Composable
fun BoxScope.PlayIconOverlayVisuals(
    onPlayIconClicked: (Int) -> Unit,
    index: Int,
    item: PodcastCardItem,
    timeFormatter: TimeFormatterStrategy?,
    titleStyle: TextStyle?,
    itemState: PlayerState,
) {
    PlayerPanelView(
        modifier = Modifier.align(Alignment.BottomStart),
        onClick = { onPlayIconClicked(index) },
        content = {
            timeFormatter?.let {
                DurationView(durationData = DurationData(item.duration, it), style = titleStyle ?: TextStyle())
            }
        },
        isPlaying = itemState.isPlaying(item.podcastId),
    )
}
