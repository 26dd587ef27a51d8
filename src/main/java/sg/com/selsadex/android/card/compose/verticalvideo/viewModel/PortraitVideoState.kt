/*
 * Carries one portrait video card's title, duration, image address, view type, overlay and control
 * states, and an optional media source.
 */
package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

import com.google.android.exoplayer2.source.ProgressiveMediaSource

data class PortraitVideoState(
    val viewType: ViewType,
    val imageUrl: String,
    val videoDuration: String,
    val videoTitle: String,
    val mediaSource: ProgressiveMediaSource?,
    val overlayState: OverlayState,
    val videoControlState: VideoControlState
)
