/*
 * Shows a portrait video by attaching a remembered SurfaceView to the given ExoPlayer and starting
 * looped playback of the progressive source. Setup happens once in a launched effect, while the
 * view is embedded through AndroidView inside a full-width 9:16 box.
 */
package sg.com.selsadex.android.card.compose.verticalvideo

import android.view.SurfaceView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource

@Composable
fun ProgressiveVideoPlayerView(
    exoPlayer: ExoPlayer,
    mediaSource: ProgressiveMediaSource,
) {
    val context = LocalContext.current
    // Remembering the SurfaceView keeps one instance across recompositions, so the player keeps
    // rendering into the view that AndroidView shows.
    val surfaceView = remember {
        SurfaceView(context)
    }
    // With a Unit key this runs once on entering composition; a different exoPlayer or mediaSource
    // passed later does not repeat this setup.
    LaunchedEffect(key1 = Unit, block = {
        exoPlayer.apply {
            clearMediaItems()
            setVideoSurfaceView(surfaceView)
            repeatMode = Player.REPEAT_MODE_ALL
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
        }
    })
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(9f / 16f)
    ) {
        // The factory hands back the remembered surface rather than creating one.
        AndroidView(
            factory = {
                surfaceView
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f)
        )
    }
}
