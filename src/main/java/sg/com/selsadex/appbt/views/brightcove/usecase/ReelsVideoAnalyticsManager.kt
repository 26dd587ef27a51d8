/*
 * Sends analytics click events for reels video play, pause, seek and full-video taps. Each public
 * method picks a ClickAction and passes only the timing fields that action uses to one private
 * builder, which fills the fixed fields, builds a label and sends it through the inherited
 * sendClickEvents.
 */
package sg.com.selsadex.appbt.views.brightcove.usecase

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.time.Duration
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class ReelsVideoAnalyticsManager(firebaseAnalytics: FirebaseAnalytics, private val analyticHelper: AnalyticHelper): AnalyticManager(firebaseAnalytics) {

    /**
     * Every call sets chapter, level 2 site, category and content type to the same values; unused
     * durations and click text stay null, so play and pause carry no seek start.
     */
    private fun sendVideoClickEvent(videoName: String, action: ClickAction, seekStartTime: Duration? = null, totalLength: Duration? = null, currentTime: Duration? = null, clickText: ClickText? = null) {
        val clickData = analyticHelper.createClickData()
        val pageName = ScreenName.VIDEOS
        val clickBuilder = clickData
            .setChapter1(pageName.value)
            .setScreenNameAsLevel2SiteName(ScreenName.HOME)
            .setClickCategory(ClickCategory.REELS_VIDEO)
            .setClickAction(action)
            .setContentType(AnalyticManager.ContentType.VIDEOS)
            .setPageName(videoName)
            .setVideoTotalLength(totalLength)
            .setVideoCurrentTime(currentTime)
            .setSeekStartTime(seekStartTime)
            .setClickText(clickText)
        // The label is the screen name, the VIDEOS page value and the video name joined by ::,
        // plus ::click text only when one is given; a pause on clip X reads screen::page::X.
        val clickLabel = buildString {
            append("${analyticHelper.screenName}::${pageName.value}::${videoName}" )
            clickText?.let {
                append("::${it.value}")
            }
        }
        sendClickEvents(
            clickBuilder.setClickLabel(
                clickLabel
            )
        )
    }

    fun sendLinkedSectionClickEvent(videoName: String) {
        sendVideoClickEvent(videoName, ClickAction.CLICK, clickText = ClickText.FULL_VIDEO)
    }
    fun sendPauseClickEvent(videoName: String, totalLength: Duration, currentTime: Duration) {
        sendVideoClickEvent(videoName, ClickAction.PAUSE, totalLength = totalLength, currentTime = currentTime)
    }

    fun sendPlayClickEvent(videoName: String, totalLength: Duration, currentTime: Duration) {
        sendVideoClickEvent(videoName, ClickAction.PLAY, totalLength = totalLength, currentTime = currentTime)
    }

    fun sendSeekClickEvent(videoName: String, seekStartTime: Duration, totalLength: Duration, currentTime: Duration) {
        sendVideoClickEvent(videoName, ClickAction.SEEK,seekStartTime = seekStartTime, totalLength = totalLength, currentTime = currentTime)
    }
}
