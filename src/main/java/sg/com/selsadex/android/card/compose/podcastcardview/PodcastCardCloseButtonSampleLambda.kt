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
internal fun BoxScope.PodcastCardCloseButtonSample() {
    // Calling this outside a Box is not possible, because align comes from the BoxScope receiver.
    PodcastCloseButtonView(
        modifier = Modifier
            .align(Alignment.TopStart) // Align the button to the top start of the box
    )
}
