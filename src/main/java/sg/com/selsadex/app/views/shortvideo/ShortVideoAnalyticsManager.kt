/*
 * Builds analytics payloads for short video playback and clicks. Each method starts from data
 * prebuilt by the helper, overwrites site, content and click fields, then hands the result to a
 * send method that this class does not define. Playback events carry timing values, learn-more
 * clicks put the article title into the labels, and more-videos clicks are sent as a listing event
 * with no article attached.
 */
package sg.com.selsadex.app.views.shortvideo

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickLabel
import sg.com.selsadex.bigbrother.core.data.ContentType
import kotlin.time.Duration

class ShortVideoAnalyticsManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {

    fun sendVideoEvent(
        analyticType: AnalyticType,
        contentType: ContentType,
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null,
        videoPercent: Int? = null,
        articleData: ArticleListItem,
        from: String
    ) {
        // The assignments below replace whatever the helper filled in, so the caller's from value
        // and timing values always take effect, including nulls for omitted timings.
        val analyticData: AnalyticsData = analyticHelper.createAnalyticsDataForVideo(articleData)

        analyticData.level2SiteName = from
        analyticData.contentGroup = from
        analyticData.contentType = contentType
        analyticData.videoDuration = videoDuration
        analyticData.videoCurrentTime = videoCurrentTime
        analyticData.videoPercent = videoPercent

        // Dispatches through the two-argument sendVideoEvent overload, which this class does not
        // declare itself.
        sendVideoEvent(analyticType, analyticData)
    }

    fun sendVideoLearnMoreEvent(
        articleData: ArticleListItem,
        from: String
    ) {
        // Uses the custom-event variant of the helper, unlike playback events, and passes the
        // article it concerns.
        val analyticData: AnalyticsData = analyticHelper
            .createAnalyticsDataForVideoCustomEvent(articleData)

        analyticData.level2SiteName = from
        analyticData.contentGroup = from
        // Clears all three chapter fields that the helper may have filled in.
        analyticData.chapter1 = ""
        analyticData.chapter2 = ""
        analyticData.chapter3 = ""
        analyticData.contentType = ContentType.SHORT_VIDEO
        analyticData.clickCategory = ClickCategory.SHORT_VIDEO.value
        analyticData.clickAction = ClickAction.CLICK
        // Labels come in this order: the screen names, then the article title, then the learn-more
        // label; for example, two screen names give four labels.
        analyticData.clickLabels = analyticHelper.getScreenNames() +
                articleData.title +
                listOf(ClickLabel.LEARN_MORE.value)

        sendClickEvent(analyticData)
    }

    fun sendVideoMoreVideosEvent() {
        // No article is passed here, so the data depends only on what the helper provides without
        // one.
        val analyticData: AnalyticsData = analyticHelper
            .createAnalyticsDataForVideoCustomEvent()
        // contentGroup copies whatever level2SiteName the helper produced, since there is no
        // caller-supplied from value.
        analyticData.contentGroup = analyticData.level2SiteName
        analyticData.chapter1 = ""
        analyticData.contentType = ContentType.LISTING
        analyticData.clickCategory = ClickCategory.SHORT_VIDEO.value
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickLabels = listOf(ClickLabel.CLICK_MORE_VIDEOS.value)

        sendClickEvent(analyticData)
    }
}
