/*
 * Declares the analytics operations a section feed screen needs. It extends the bookmark and
 * article analytic contracts, so one implementer serves all three. The operations cover screen
 * views, card impressions and clicks, short and preview video events, news ticker clicks, banner
 * views and the end of the feed. Impressions can be sent one card at a time, or through a pair
 * that adds analytics data with a position and then sends with no arguments.
 */
package sg.com.selsadex.app.analytic

import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.platformdata.models.cards.CardData

interface SectionFeedAnalyticManager : BookmarksAnalyticManager, ArticleAnalyticManager {

    fun clearSentEvents()

    fun sendLevel2SiteNameScreenView(level2: String)

    /**
     * Only the category and title are required. Position, card number and section name default to
     * null, so callers may omit them.
     */
    fun sendVisibleCardItemViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int? = null,
        cardNumber: String? = null,
        sectionName: String? = null,
    )

    fun close()

    /**
     * Unlike sendVisibleCardItemViewEvent, these nullable parameters have no defaults, so each
     * caller must pass them, even as null.
     */
    fun sendShortVideoCardViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        cardNumber: String?,
        sectionName: String?,
    )

    fun sendShortVideoCardClickEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        cardNumber: String?,
        sectionName: String?,
        status: String,
        videoDuration: Long,
    )

    fun sendImpressionEvent(clickCategory: ClickCategory, cardData: CardData, position: Int)
    fun addImpressionEventInBatchForFirebaseEvent(analyticData: AnalyticsData, position: Int)
    fun sendImpressionEventInBatchForFirebaseEvent()
    fun sendClickEvent(clickCategory: ClickCategory, cardData: CardData, position: Int)

    fun sendWelredorPageview(pageTracker: WelredorPageTracker)

    fun sendEndOfFeed()

    /**
     * The click label is a list, and the position is a string here, unlike the Int positions of
     * the card methods.
     */
    fun sendNewsTickerClickEvent(
        clickCategory: ClickCategory,
        clickAction: ClickAction,
        clickLabel: List<String>,
        position: String
    )

    fun sendPreviewVideoStartEvent(
        cardData: CardData,
        isVideoAutoPlay: String,
        videoDuration: Long
    )

    fun sendPreviewVideoComplete(
        cardData: CardData,
        isVideoAutoPlay: String,
        videoDuration: Long
    )

    fun sendMobileBannerViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int? = null,
        sectionName: String? = null,
    )


    fun sendScreenView(
        taggingParam: TaggingParam
    )

    fun sendScreenViewForVirtualPageView(
        pageName: String,
        taggingParam: TaggingParam,
        pagination: Int
    )
}
