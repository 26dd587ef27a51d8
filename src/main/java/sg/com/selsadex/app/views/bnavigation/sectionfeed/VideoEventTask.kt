/*
 * A Runnable that sends one preview-video analytics event built from the card's article and video
 * fields, the autoplay value and the length in milliseconds; nothing is sent until run is called.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.platformdata.models.cards.CardData

// kind 0 sends a preview video's start event, any other kind its complete event.
internal class VideoEventTask(
    private val cardData: CardData,
    private val sectionAnalyticManager: AnalyticManager,
    private val isVideoAutoPlay: String,
    private val videoDuration: Long,
    private val kind: Int
) : Runnable, KoinComponent {
    private val analyticHelper: AnalyticHelper by inject()

    override fun run() {
        val analyticData = analyticHelper.createAnalyticsData().apply {
            articleId = cardData.articleId
            videoId = cardData.videoData.videoId
            videoTitle = cardData.title
            videoUrl = cardData.videoData.url
            videoAutoPlayed = isVideoAutoPlay
            videoDuration = this@VideoEventTask.videoDuration.toDuration(DurationUnit.MILLISECONDS)
        }
        // Only kind 0 sends a start; 1, 2 or any other value sends a complete.
        sectionAnalyticManager.sendVideoEvent(
            if (kind == 0) AnalyticManager.AnalyticType.VIDEO_START else AnalyticManager.AnalyticType.VIDEO_COMPLETE,
            analyticData
        )
    }
}
