package sg.com.selsadex.android.card.compose.verticalvideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.google.android.exoplayer2.ExoPlayer
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.OverlayState
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.PortraitVideoState
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.VideoControlState
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.ViewType
import sg.com.selsadex.theme.AppTheme

/**
 * One page of the portrait video carousel: the video on the shared player once the page plays, else its poster
 * (or fallback) image; while the overlay shows, a play or pause icon and the title with the duration.
 */
@Composable
fun PortraitVideoCardView(
    item: PortraitVideoState,
    titleStyle: TextStyle,
    onPlayIconClicked: () -> Unit,
    onVideoViewClicked: () -> Unit,
    page: Int,
    player: ExoPlayer,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(9f / 16f)
            .clickable(onClick = onVideoViewClicked)
    ) {
        val mediaSource = item.mediaSource
        if (item.viewType == ViewType.VIDEO && mediaSource != null) {
            ProgressiveVideoPlayerView(player, mediaSource)
        } else {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = item.videoTitle,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
        if (item.overlayState == OverlayState.SHOW) {
            Image(
                painter = painterResource(
                    if (item.videoControlState == VideoControlState.PLAY) R.drawable.ic_pause_24dp else R.drawable.ic_play
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(onClick = onPlayIconClicked)
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(AppTheme.dimens.padding_normal)
            ) {
                Text(item.videoTitle, style = titleStyle, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(item.videoDuration, style = titleStyle)
            }
        }
    }
}
