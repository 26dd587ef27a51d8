package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.views.bnavigation.regionselection.RegionSelectionStateAction
import sg.com.selsadex.platformdata.models.cards.CardData

/**
 * Implements the AnimatedVisibility content lambda type, so an instance can be passed directly as
 * visibility content. The player state lives in the MutableStates supplied by the caller.
 */
class ShortVideoPlayerContent(
    val cardData: CardData,
    val autoPlay: Boolean,
    val onPlaybackEvent: (Boolean, Int, Long) -> Unit,
    val index: Int,
    val onVisibilityEvent: (Boolean, Int, Long) -> Unit,
    val isPlayerReady: MutableState<Boolean>,
    val isPlaying: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        val context = LocalContext.current
        // A missing preview URL is passed on as an empty string, never null.
        val url = cardData.previewItem.url ?: ""

        // 用于显示视频的9:16容器
        ShortVideoExoPlayerView(
            context = context,
            url = url,
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(9f / 16f)
                .clip(RoundedCornerShape(4.dp)),
            autoPlay = autoPlay,
            onPlayerReady = remember { RegionSelectionStateAction(6, isPlayerReady) },
            onEnd = remember(onPlaybackEvent, index, autoPlay) { ShortVideoItemCallback(onPlaybackEvent, index, autoPlay, isPlaying) },
            onPlaying = remember(onVisibilityEvent, index, autoPlay) { IndexBoolLongCallback(onVisibilityEvent, index, autoPlay) }
        )
    }
}
