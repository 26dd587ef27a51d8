package sg.com.selsadex.app.views.shortvideo

import sg.com.selsadex.appbt.casting.VideoPlayerStatus

/**
 * Receives playback status changes from a player, together with a request to close that player.
 */
interface ShortVideoPlayerEventStatusCallBack {
    fun setVideoStatus(videoPlayerStatus: VideoPlayerStatus)
    fun closePlayer()
}
