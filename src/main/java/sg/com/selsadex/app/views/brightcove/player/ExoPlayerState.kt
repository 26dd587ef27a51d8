package sg.com.selsadex.app.views.brightcove.player

/**
 * Data class representing the state of the ExoPlayer. Check [ExoPlayerWrapper.playerState]
 *
 * @property mediaId The ID of the media this class represents.
 * @property playheadPosition The current position of the media in milliseconds.
 * @property duration The total duration of the media in milliseconds.
 * @property isPlaying The playing state of the media.
 * @property playBackState The state of the exoPlayer. Will be represented by Player.STATE_* values, or -1 if not given.
 * @property sliderPosition The current position of the media as a sliderPosition between 0F and 1F.
 */
data class ExoPlayerState(
    val mediaId: String,
    val playheadPosition: Long,
    val duration: Long,
    val isPlaying: Boolean,
    val playBackState: Int = -1, //exoPlayer state. Will be represented by Player.STATE_* values.
) {
    /**
     * Float division, so a zero duration gives NaN or Infinity instead of throwing, and nothing
     * clamps the result. Example: 30000 / 120000 = 0.25.
     */
    val sliderPosition: Float = playheadPosition.toFloat() / duration
}
