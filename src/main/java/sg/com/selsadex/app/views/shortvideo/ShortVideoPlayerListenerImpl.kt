/*
 * Turns short video player callbacks into analytics events sent through
 * ShortVideoAnalyticsManager. Each playback callback maps to one AnalyticType and passes the times
 * through with a percent worked out by calculateVideoPercent. Completion always reports 100, and
 * progress passes on the caller's value unchanged. Read more and share first act for the user
 * (navigate, open sharing) and then record an event. The share helper and navigation rule are
 * taken from Koin instead of the constructor.
 */
package sg.com.selsadex.app.views.shortvideo

import android.content.Context
import kotlin.time.Duration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticManager.AnalyticType
import sg.com.selsadex.appbt.domains.ArticleShare
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.bigbrother.core.data.ContentType
import timber.log.Timber

class ShortVideoPlayerListenerImpl(private val shortVideoAnalyticsManager: ShortVideoAnalyticsManager) :
    ShortVideoPlayerListener, KoinComponent {
    /**
     * `by inject()` resolves these lazily on first use, so Koin must be able to provide them by
     * the time share or read more is clicked.
     */
    private val articleShare: ArticleShare by inject()
    private val navigationRuleUseCase: InAppNavigationRuleUseCase by inject()

    /**
     * Gives an integer percent of playback position, using whole seconds only. For example, a
     * duration of 90.9s becomes 90 and a time of 45.5s becomes 45, so 45*100/90 gives 50.
     */
    fun calculateVideoPercent(
        videoDuration: Duration? = null,
        videoCurrentTime: Duration? = null
    ): Int {
        // Returns 0 if either value is null or the duration is under one second, because
        // inWholeSeconds would be 0 and the division would fail.
        return if (videoDuration != null && videoCurrentTime != null && videoDuration.inWholeSeconds > 0) {
            (videoCurrentTime.inWholeSeconds * 100 / videoDuration.inWholeSeconds).toInt()
        } else {
            0
        }
    }

    override fun onPlayerClose(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_CLOSE,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData,
            from
        )
    }

    override fun onPlayerPause(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_PAUSE,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData, from
        )
    }

    override fun onPlayerPlay(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_PLAY,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData, from
        )
    }

    override fun onPlayerSeek(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_SEEK,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData, from
        )
    }

    override fun onPlayerStart(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_START,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData, from
        )
    }

    override fun onReadMoreClicked(context: Context, readMoreUrl: String, articleData: ArticleListItem, from: String) {
        Timber.d(">>> onReadMoreClicked readMoreUrl: $readMoreUrl from: $from")
        // Navigation runs before the analytics call, so if navigate throws, no learn more event is
        // sent.
        navigationRuleUseCase.navigate(context, readMoreUrl, from = from)
        shortVideoAnalyticsManager.sendVideoLearnMoreEvent(articleData, from)
    }

    override fun onShareClicked(
        context: Context,
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        // The share sheet uses the article's url and title, not the video, and the event is
        // recorded after it is opened.
        articleShare.share(context, articleData.url, articleData.title)
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_SHARE,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = calculateVideoPercent(videoDuration, videoCurrentTime),
            articleData, from
        )
    }

    override fun onVideoComplete(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        articleData: ArticleListItem,
        from: String
    ) {
        // The percent is fixed at 100 whatever the times say, because the callback itself means
        // playback reached the end.
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_COMPLETE,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = 100,
            articleData, from = from
        )
    }

    override fun onVideoProgress(
        contentType: ContentType,
        videoDuration: Duration?,
        videoCurrentTime: Duration?,
        videoPercent: Int?,
        articleData: ArticleListItem,
        from: String
    ) {
        // Not recomputed from the times: the caller's percent, null included, is sent as given.
        shortVideoAnalyticsManager.sendVideoEvent(
            AnalyticType.VIDEO_PROGRESS,
            contentType = contentType,
            videoDuration = videoDuration,
            videoCurrentTime = videoCurrentTime,
            videoPercent = videoPercent,
            articleData, from = from
        )
    }
}
