/*
 * Callbacks a player uses to ask its host to close, rotate or record playback status.
 */
package sg.com.selsadex.app.views.brightcove.usecase

import sg.com.selsadex.appbt.casting.VideoPlayerStatus

interface VideoPlayerEventStatusCallBack {
    fun closePlayer()
    fun rotateOrientation()
    fun setVideoStatus(videoStatus: VideoPlayerStatus)
}
