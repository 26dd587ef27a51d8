package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A composable that displays a close button overlay for podcast cards,
 * placed in the top-start corner of the box.
 */
@Composable
internal fun BoxScope.PodcastCardCloseButton() {
    // Align the button to the top start of the box
    val modifier = Modifier
        .align(Alignment.TopStart)

    // The BoxScope receiver is what allows align here; the close button is pinned to the top-start
    // corner.
    PodcastCloseButtonView(modifier = modifier)
}
