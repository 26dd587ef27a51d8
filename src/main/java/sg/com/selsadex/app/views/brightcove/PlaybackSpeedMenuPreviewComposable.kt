/*
 * Renders PlaybackSpeedMenu with five fixed speeds, empty callbacks and a black, content-sized
 * background.
 */
package sg.com.selsadex.app.views.brightcove

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object PlaybackSpeedMenuPreviewComposable {
    @Composable
    operator fun invoke() {
        val speeds = listOf(0.5f, 1.0f, 1.25f, 1.5f, 2.0f)
        // speeds[1] is 1.0f, so normal speed is passed as the selected value.
        val selectedSpeed = speeds[1]

        PlaybackSpeedMenu(
            playbackSpeedOptions = speeds,
            selectedSpeed = selectedSpeed,
            onPlaybackSpeedSelected = {},
            onDismiss = {},
            modifier = Modifier
                .wrapContentSize()
                .background(Color.Black)
        )
    }
}
