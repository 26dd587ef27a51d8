/*
 * Callbacks for autoplay videos: a mute or unmute choice, and a video's id with its playhead
 * position.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption

interface OnAutoplayVideoAudioClickListener {
    fun onToggleMuteAndUnmute(option: VideoAudioSettingOption)
    fun onAddVideoIdAndPlayheadPosition(videoId: String, playheaderPosition: Long)
}
