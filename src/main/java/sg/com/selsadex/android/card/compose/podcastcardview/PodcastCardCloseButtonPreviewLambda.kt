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
internal fun BoxScope.PodcastCardCloseButtonPreview() {

    // Alignment needs the BoxScope receiver, so this can only be called inside a Box.
    val modifier = Modifier
        .align(Alignment.TopStart)

    PodcastCloseButtonView(modifier = modifier)
}
