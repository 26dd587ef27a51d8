package sg.com.selsadex.platformdata.models.cards

import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

/**
 * Data class wrapping auto play video card properties.
 *
 * @property isAutoPlayVideoEnabled true if auto play video is enabled
 * @property isViewVisible true if the card is visible on the screen
 * @property audioSettingOption volume setting for auto play video card
 * @property videoPlayheadPosition the play head position when auto play video was paused, defaults to 0
 * @property playVideo true if video should start to play
 */
data class AutoPlayVideoData(
    var isAutoPlayVideoEnabled: Boolean = false,
    val isViewVisible: Boolean = false,
    val audioSettingOption: VideoAudioSettingOption = VideoAudioSettingOption.MUTE_VOLUME,
    var videoPlayheadPosition: Long = 0,
    var playVideo: Boolean = false,
)
