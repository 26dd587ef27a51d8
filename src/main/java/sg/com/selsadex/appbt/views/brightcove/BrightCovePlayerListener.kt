/*
 * Receives player pause, play and seek events, each with the video name, total length and current
 * position; seek adds its start position.
 */
package sg.com.selsadex.appbt.views.brightcove

import kotlin.time.Duration

interface BrightCovePlayerListener {

    fun onPlayerPause(videoName: String, totalVideoLength: Duration, currentTime: Duration)

    fun onPlayerPlay(videoName: String, totalVideoLength: Duration, currentTime: Duration)

    fun onPlayerSeek(videoName: String, totalVideoLength: Duration, currentTime: Duration, seekStartTime: Duration)

}
