/*
 * Turns each player event into a play-section video click analytics event, mapping pause, play and
 * seek to the matching ClickAction and passing the durations through unchanged.
 */
package sg.com.selsadex.appbt.views.brightcove

import kotlin.time.Duration
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionAnalyticsManager

class BrightCovePlayerListenerImpl(private val playSectionAnalyticsManager: PlaySectionAnalyticsManager) :
    BrightCovePlayerListener {

    override fun onPlayerPause(videoName: String, totalVideoLength: Duration, currentTime: Duration) {
        // The constant true is sent with every event from this listener.
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName,
            AnalyticManager.ClickAction.PAUSE,
            true,
            totalVideoLength,
            currentTime
        )
    }

    override fun onPlayerPlay(videoName: String, totalVideoLength: Duration, currentTime: Duration) {
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName,
            AnalyticManager.ClickAction.PLAY,
            true,
            totalVideoLength,
            currentTime
        )
    }

    override fun onPlayerSeek(videoName: String, totalVideoLength: Duration, currentTime: Duration, seekStartTime: Duration) {
        // Only the seek event passes a sixth argument, seekStartTime, alongside currentTime.
        playSectionAnalyticsManager.sendVideoClickEvent(
            videoName,
            AnalyticManager.ClickAction.SEEK,
            true,
            totalVideoLength,
            currentTime,
            seekStartTime
        )
    }
}
