/*
 * Shows a podcast item's duration as white text through DurationView, formatted as zero-padded
 * minutes and seconds.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.strategies.time.ZeroPaddedMinutesSecondsStrategy

internal class PlayerDurationLambda(private val item: PodcastCardItem) {
    @Composable
    operator fun RowScope.invoke() {
        // A new formatter and TextStyle are built on every composition of this call.
        DurationView(
            durationData = DurationData(item.duration, ZeroPaddedMinutesSecondsStrategy()),
            style = TextStyle(color = Color.White)
        )
    }
}
