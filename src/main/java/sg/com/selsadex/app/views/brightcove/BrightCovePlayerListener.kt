/*
 * Callbacks through which a video player reports play, pause, seek and end events, each carrying
 * the video name and total length.
 */
package sg.com.selsadex.app.views.brightcove

import kotlin.time.Duration

interface BrightCovePlayerListener {
    fun onPlayerPlay(videoName:String, totalVideoLength: Duration, currentPlayTime: Duration)
    fun onPlayerPause(videoName:String, totalVideoLength: Duration, currentPlayTime: Duration)
    fun onPlayerSeek(videoName:String, totalVideoLength: Duration, currentPlayTime: Duration, seekStartTime: Duration)
    /**
     * The end event carries no current position, only the total length.
     */
    fun onPlayerEnd(videoName:String, totalVideoLength: Duration)
}
