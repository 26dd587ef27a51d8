/*
 * Renders a podcast item's duration as white text inside a row, formatted by
 * ZeroPaddedMinutesSecondsStrategy and drawn by DurationView.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.strategies.time.ZeroPaddedMinutesSecondsStrategy

class DurationTextContent(
    private val podcastItem: PodcastCardItem,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Duration is read as seconds, and a new formatter instance is built on every
        // recomposition.
        val durationData = DurationData(
            durationSeconds = podcastItem.duration,
            timeFormatterStrategy = ZeroPaddedMinutesSecondsStrategy(),
        )
        // Only the text colour is set here; every other style attribute keeps its TextStyle
        // default.
        DurationView(
            durationData = durationData,
            style = TextStyle(color = Color.White),
        )
    }
}
