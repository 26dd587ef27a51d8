/*
 * Holds one portrait video page's state: fixed metadata plus Compose-observable playback values,
 * written through setters and read through read-only getters.
 */
package sg.com.selsadex.app.views.brightcove.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.exoplayer2.MediaItem
import sg.com.selsadex.app.domains.toVideoData
import sg.com.selsadex.platformdata.models.cards.VideoLink

class PortraitVideoState(
    val videoId: String,
    var mediaItem: MediaItem?,
    val title: String,
    val posterUrl: String,
    val videoLink: VideoLink
) {
    /**
     * Each value is a Compose MutableState, so reading it during composition makes that
     * composition recompose when a setter changes it.
     */
    private val _playheadPosition: MutableState<Long> = mutableStateOf(0L)

    /**
     * A page starts showing its poster, paused, with zero duration, playhead and slider until a
     * setter changes them.
     */
    private val _visibleView: MutableState<VisibleView> = mutableStateOf(VisibleView.Poster)

    private val _duration: MutableState<Long> = mutableStateOf(0L)

    private val _sliderPosition: MutableState<Float> = mutableStateOf(0f)

    private val _videoPlayerState: MutableState<VideoPlayerState> =
        mutableStateOf(VideoPlayerState.Paused)

    val duration: Long
        get() = _duration.value

    val playheadPosition: Long
        get() = _playheadPosition.value

    val sliderPosition: Float
        get() = _sliderPosition.value

    val videoPlayerState: VideoPlayerState
        get() = _videoPlayerState.value

    val visibleView: VisibleView
        get() = _visibleView.value

    /**
     * Computed once at construction from the fixed video link; it is true only when the link
     * converts to video data.
     */
    val isFullVideoButtonVisible = videoLink.toVideoData() != null

    fun setDuration(duration: Long) {
        _duration.value = duration
    }

    fun setPlayheadPosition(playheadPosition: Long) {
        _playheadPosition.value = playheadPosition
    }

    fun setSliderPosition(position: Float) {
        _sliderPosition.value = position
    }

    fun setVideoPlayerState(videoPlayerState: VideoPlayerState) {
        _videoPlayerState.value = videoPlayerState
    }

    fun setVisibleView(visibleView: VisibleView) {
        _visibleView.value = visibleView
    }
}
