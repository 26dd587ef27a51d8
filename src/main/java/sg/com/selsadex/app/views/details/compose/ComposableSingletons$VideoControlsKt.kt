/*
 * Holds three composable lambdas that each draw VideoControls inside a full-width, 220 dp dark
 * grey box. They share the same layout and differ only in the VideoControlsState passed in, so
 * each one shows the controls in a single fixed state.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each lambda is an object property, so it is created once and then reused.
 */
object `ComposableSingletons$VideoControlsKt` {
    /**
     * The Box anchors its content to the top-start corner, and fillMaxSize lets VideoControls
     * cover the whole box.
     */
    internal val playingPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Color.DarkGray),
            contentAlignment = Alignment.TopStart
        ) {
            // The VideoControlsState arguments are positional, so their meaning follows the
            // constructor's parameter order.
            VideoControls(
                VideoControlsState(true, false, false, 0, "01:23", true),
                Modifier.fillMaxSize()
            )
        }
    }

    internal val pausedPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Color.DarkGray),
            contentAlignment = Alignment.TopStart
        ) {
            // Same layout as playingPreview, with a different argument set that includes 45 and
            // "00:42".
            VideoControls(
                VideoControlsState(false, false, true, 45, "00:42", false),
                Modifier.fillMaxSize()
            )
        }
    }

    internal val defaultPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .background(Color.DarkGray),
            contentAlignment = Alignment.TopStart
        ) {
            // Same layout again, with a different argument set that includes 100 and "0:00".
            VideoControls(
                VideoControlsState(false, true, false, 100, "0:00", true),
                Modifier.fillMaxSize()
            )
        }
    }
}
