package sg.com.selsadex.app.views.details.compose

/**
 * Video playback state
 */
data class VideoControlsState(
    val showPosterWithPlay: Boolean = true,
    val showReplay: Boolean = false,
    val showAudioAndProgress: Boolean = false,
    val progressPercent: Int = 0,
    val remainingDurationText: String = "",
    val isMuted: Boolean = true,
)
