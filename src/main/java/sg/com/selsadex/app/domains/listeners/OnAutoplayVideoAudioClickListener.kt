/*
 * Declares the callbacks an autoplay video item uses for clicks, audio toggling, storing a video's
 * playhead position and mute option changes.
 */
package sg.com.selsadex.app.domains.listeners

import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

interface OnAutoplayVideoAudioClickListener {
    fun onVideoItemClicked(
        position: Int,
        playbackPosition: Long,
    )

    fun onAudioToggleClicked()

    fun onAddVideoIdAndPlayheadPosition(
        videoId: String,
        playheaderPosition: Long,
    )

    fun onToggleMuteAndUnmute(option: VideoAudioSettingOption)
}
