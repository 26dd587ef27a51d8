package sg.com.selsadex.android.card.domains.listeners

import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

/**
 * Video view autoplay listener
 */
interface AutoplayVideoViewListener {
    /**
     * Whenever we click audio button listener
     * @param option VideoAudioSettingOption. Mute / Unmute
     */
    fun onAudioButtonClicked(option: VideoAudioSettingOption)

    /**
     * When video playhead position saved callback
     * @param videoId String?
     * @param playheadPosition Long
     */
    fun onVideoPlayHeadPositionSaved(videoId: String?, playheadPosition: Long)
}
