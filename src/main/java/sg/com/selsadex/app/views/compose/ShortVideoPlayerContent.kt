/*
 * Wraps a short-video card's preview in a composable that AnimatedVisibility can invoke, building
 * a 9:16 player with rounded corners from the card's preview url. Player events go to the caller's
 * callbacks along with currentIndex and isAutoPlay. On completion, the play duration and a
 * completed flag are written into the caller's states before the caller is notified.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * AnimatedVisibility content, invoked with its scope. The player state lives in the MutableStates
 * supplied by the caller.
 */
class ShortVideoPlayerContent(
    val shortVideoItem: CardData,
    val isAutoPlay: Boolean,
    val onPreviewVidePlaying: (Int, Boolean, Long) -> Unit,
    val currentIndex: Int,
    val onPreviewVideComplete: (Int, Boolean, Long) -> Unit,
    val isPreviewVideoCompleted: MutableState<Boolean>,
    val videoPlayDuration: MutableState<Long>,
) {
    /**
     * playWhenReady follows isAutoPlay, so an auto-play card starts on its own, and the same flag
     * is reported in both callbacks.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val context = LocalContext.current
        // A null preview url is passed on as an empty string rather than skipping the player.
        val url = shortVideoItem.previewItem.url ?: ""

        // 用于显示视频的9:16容器
        ShortVideoExoPlayerView(
            context = context,
            videoUrl = url,
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(9f / 16f)
                .clip(RoundedCornerShape(4.dp)),
            playWhenReady = isAutoPlay,
            onPreviewVideoFirstPlaying = { duration -> onPreviewVidePlaying(currentIndex, isAutoPlay, duration) },
            onPreviewVideoFirstComplete = { duration ->
                videoPlayDuration.value = duration
                isPreviewVideoCompleted.value = true
                onPreviewVideComplete(currentIndex, isAutoPlay, duration)
            }
        )
    }
}
