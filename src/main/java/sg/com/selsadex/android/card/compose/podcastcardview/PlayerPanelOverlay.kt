/*
 * Places a player panel at the bottom-start of the caller's Box, with PlayerDurationLambda content
 * built from the same podcast item.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class PlayerPanelOverlay(
    private val podcastItem: PodcastCardItem,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        val modifier = with(scope) { Modifier.align(Alignment.BottomStart) }
        PlayerPanelView(
            modifier = modifier,
            content = { PlayerDurationLambda(podcastItem)(this) },
        )
    }
}
