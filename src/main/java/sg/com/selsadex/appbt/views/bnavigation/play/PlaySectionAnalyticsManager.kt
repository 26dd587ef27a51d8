package sg.com.selsadex.appbt.views.bnavigation.play

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.time.Duration
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

/**
 * Click events of the play section's videos and podcasts. The section's screen name is the
 * level 2 site name; the label is the current screen name followed by the item's name.
 */
class PlaySectionAnalyticsManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

    /** What a play section screen lists; it is sent as the screen view's content type. */
    enum class PlaySectionContentType(val contentType: ContentType) {
        LISTING(ContentType.LISTING),
        PODCAST(ContentType.PODCAST)
    }

    fun setLevel2() = analyticHelper.new(ScreenName.MEDIA)

    /** A screen view of the play section screen [level2] whose page is [pageName]. */
    fun sendScreenView(level2: String, pageName: String, type: PlaySectionContentType) {
        analyticHelper.new(level2)
        sendScreenView(analyticHelper.createClickData().setPageName(pageName).setContentType(type.contentType))
    }

    fun sendVideoClickEvent(
        videoName: String,
        action: ClickAction,
        isAutoPlay: Boolean,
        totalLength: Duration,
        currentTime: Duration,
        seekStartTime: Duration? = null
    ) {
        val clickData = analyticHelper.createClickData()
            .setClickCategory(if (isAutoPlay) ClickCategory.VIDEO_AUTOPLAY else ClickCategory.VIDEOS)
            .setClickAction(action)
            .setContentType(ContentType.VIDEOS)
            .setPageName(videoName)
            .setVideoTotalLength(totalLength)
            .setVideoCurrentTime(currentTime)
            .setSeekStartTime(seekStartTime)
            .setClickLabel("${analyticHelper.screenName}::$videoName")
        sendClickEvents(clickData)
    }

    fun sendPodcastClickEvent(
        podcastTitle: String,
        action: ClickAction,
        totalLength: Duration? = null,
        currentTime: Duration? = null
    ) {
        val clickData = analyticHelper.createClickData()
            .setClickCategory(ClickCategory.PODCAST)
            .setClickAction(action)
            .setContentType(ContentType.PODCAST)
            .setPageName(podcastTitle)
            .setPodcastTotalLength(totalLength)
            .setPodcastCurrentTime(currentTime)
            .setClickLabel("${analyticHelper.screenName}::$podcastTitle")
        sendClickEvents(clickData)
    }
}
