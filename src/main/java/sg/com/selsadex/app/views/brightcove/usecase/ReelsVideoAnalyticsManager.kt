/*
 * Turns reels player actions (play, pause, end, seek, a tap on the full-video link) into click
 * analytics events. Each public method fills its own subset of timing fields and hands them to one
 * shared builder. The builder fills the common fields on a fresh analytics data object and sends
 * it through the inherited click-event sender.
 */
package sg.com.selsadex.app.views.brightcove.usecase

import kotlin.time.Duration
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickText
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.ScreenName

class ReelsVideoAnalyticsManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    companion object {
        /**
         * Declared as a private extension inside the companion so it can read the manager's
         * private helper; with(analyticHelper) makes the helper the innermost receiver, which is
         * why the send call names the manager explicitly.
         */
        private fun ReelsVideoAnalyticsManager.buildAndSendClickEvent(
            chapter1: String,
            clickAction: ClickAction,
            seekStartTime: Duration? = null,
            videoDuration: Duration? = null,
            videoCurrentTime: Duration? = null,
            clickText: ClickText? = null
        ) = with(analyticHelper) {
            val reelsVideoData = createAnalyticsData().apply {
                this.chapter1 = ScreenName.VIDEOS.value
                this.setClickCategory(ClickCategory.REELS_VIDEO)
                this.clickAction = clickAction
                // Here chapter1 is the parameter, the video name, because parameters win over
                // receiver members; the data's own chapter1 stays the fixed videos screen value.
                this.pageName = chapter1
                this.contentType = ContentType.VIDEO
                this.videoDuration = videoDuration
                this.videoCurrentTime = videoCurrentTime
                this.seekStartTime = seekStartTime
                this.setClickText(clickText)
                // Labels are built in order: existing screen names, the videos screen value, the
                // video name, then the click text only when one is given.
                this.clickLabels = screenNames + ScreenName.VIDEOS.value + chapter1
                clickText?.let { this.clickLabels += it.value }
            }

            this@buildAndSendClickEvent.sendClickEvent(reelsVideoData)
        }
    }

    fun sendPlayClickEvent(videoName: String, totalLength: Duration, currentTime: Duration) {
        this.buildAndSendClickEvent(
            chapter1 = videoName,
            clickAction = ClickAction.PLAY,
            videoDuration = totalLength,
            videoCurrentTime = currentTime
        )
    }

    fun sendPauseClickEvent(videoName: String, totalLength: Duration, currentTime: Duration) {
        this.buildAndSendClickEvent(
            chapter1 = videoName,
            clickAction = ClickAction.PAUSE,
            videoDuration = totalLength,
            videoCurrentTime = currentTime
        )
    }

    /**
     * An end event reports the total length as both duration and current time.
     */
    fun sendEndClickEvent(videoName: String, totalLength: Duration) {
        this.buildAndSendClickEvent(
            chapter1 = videoName,
            clickAction = ClickAction.END,
            videoDuration = totalLength,
            videoCurrentTime = totalLength
        )
    }

    fun sendLinkedSectionClickEvent(videoName: String) {
        this.buildAndSendClickEvent(
            chapter1 = videoName,
            clickAction = ClickAction.CLICK,
            clickText = ClickText.FULL_VIDEO
        )
    }

    fun sendSeekClickEvent(
        videoName: String,
        seekStartTime: Duration,
        totalLength: Duration,
        currentTime: Duration
    ) {
        this.buildAndSendClickEvent(
            chapter1 = videoName,
            clickAction = ClickAction.SEEK,
            seekStartTime = seekStartTime,
            videoDuration = totalLength,
            videoCurrentTime = currentTime
        )
    }
}
