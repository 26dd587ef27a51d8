/*
 * Forwards each player event to the play section analytics manager as a video click event, mapping
 * play, pause, seek and end to the matching ClickAction. Every call passes isAutoPlay as true,
 * whichever event triggered it.
 */
package sg.com.selsadex.app.views.brightcove

import kotlin.time.Duration
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction

class BrightCovePlayerListenerImpl(
    private val playSectionAnalyticsManager: PlaySectionAnalyticsManager
) :
    BrightCovePlayerListener {
    override fun onPlayerPlay(
        videoName: String,
        totalVideoLength: Duration,
        currentPlayTime: Duration
    ) {
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName = videoName,
            action = ClickAction.PLAY,
            isAutoPlay = true,
            totalLength = totalVideoLength, currentTime = currentPlayTime
        )
    }

    override fun onPlayerPause(
        videoName: String,
        totalVideoLength: Duration,
        currentPlayTime: Duration
    ) {
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName = videoName,
            action = ClickAction.PAUSE,
            isAutoPlay = true,
            totalLength = totalVideoLength, currentTime = currentPlayTime
        )
    }

    override fun onPlayerSeek(
        videoName: String,
        totalVideoLength: Duration,
        currentPlayTime: Duration,
        seekStartTime: Duration
    ) {
        // Only the seek event passes seekStartTime, so it records both where the seek began and
        // the current play time.
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName = videoName,
            action = ClickAction.SEEK,
            isAutoPlay = true,
            totalLength = totalVideoLength,
            currentTime = currentPlayTime,
            seekStartTime = seekStartTime
        )
    }

    /**
     * End has no position of its own, so the total length is sent as the current time, placing the
     * event at the very end of the video.
     */
    override fun onPlayerEnd(videoName: String, totalVideoLength: Duration) {
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName = videoName,
            action = ClickAction.END,
            isAutoPlay = true,
            totalLength = totalVideoLength, currentTime = totalVideoLength
        )
    }

}
