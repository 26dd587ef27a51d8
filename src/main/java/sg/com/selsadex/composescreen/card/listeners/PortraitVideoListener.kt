/*
 * Callbacks a portrait video player raises for mute, seek, play, pause, share, description
 * visibility and completion.
 */
package sg.com.selsadex.composescreen.card.listeners

import kotlin.time.Duration
import sg.com.selsadex.composescreen.card.model.VideoData

interface PortraitVideoListener {
    fun onToggleMute(isMute: Boolean, videoData: VideoData)
    /**
     * Unlike the other callbacks, this one identifies the video only by its name, and all its
     * times are passed as Duration values.
     */
    fun onSeek(
        videoName: String,
        seekStartTime: Duration,
        totalLength: Duration,
        currentTime: Duration
    )
    fun onPause(videoData: VideoData, currentTime: Duration)
    fun onPlay(videoData: VideoData, currentTime: Duration)
    fun onShare(videoData: VideoData)
    fun onShowDescription()
    fun onHideDescription()
    fun onCompleted(videoData: VideoData)
}
