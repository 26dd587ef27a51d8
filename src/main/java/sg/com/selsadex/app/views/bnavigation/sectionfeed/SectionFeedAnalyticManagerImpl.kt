/*
 * Turns section feed interactions into analytics events. Bookmark, share, carousel, card-click and
 * more-content calls are passed straight to the injected bookmark and article managers. Other
 * calls build an AnalyticsData from analyticHelper and send it through the inherited screen-view
 * or click senders, adding BytePlus events via AppLog when the inherited remote config allows
 * them. Video and card-view events are posted to the handler as tasks that run 2000 ms later. Card
 * impressions pass a duplicate filter and wait in pendingImpressions until
 * sendImpressionEventInBatchForFirebaseEvent packs them into JSON click labels no longer than
 * LIMIT_CLICK_LABEL_LENGTH.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import android.os.Handler
import com.bytedance.applog.AppLog
import org.json.JSONException
import org.json.JSONObject
import sg.com.selsadex.app.analytic.SectionFeedAnalyticManager
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.app.domains.analytic.UniqueEventChecker
import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticKey
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickTitle
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import timber.log.Timber

/**
 * Implements the bookmark and article manager interfaces by delegating to the injected instances;
 * the handler only defers the posted event tasks.
 */
class SectionFeedAnalyticManagerImpl(
    private val analyticHelper: AnalyticHelper,
    private val bookmarksAnalyticManager: BookmarksAnalyticManager,
    private val articleAnalyticManager: ArticleAnalyticManager,
    private val uniqueEventChecker: UniqueEventChecker,
    private val handler: Handler
): AnalyticManager(), SectionFeedAnalyticManager, BookmarksAnalyticManager, ArticleAnalyticManager {

    /**
     * Impressions waiting for the next batch send; each entry already carries its
     * cardItemPosition, and only sendImpressionEventInBatchForFirebaseEvent empties the list.
     */
    private val pendingImpressions = arrayListOf<AnalyticsData>()

    /**
     * Starts a new level2 context with the given name and sends a screen view built from it; close
     * later calls pop on the same helper.
     */
    override fun sendLevel2SiteNameScreenView(level2: String) {
        analyticHelper.new(level2)
        sendScreenViewEvent(analyticHelper.createAnalyticsData())
    }

    override fun close() {
        analyticHelper.pop()
    }

    /**
     * Resets the duplicate filter, so impressions and banner views that were suppressed can be
     * reported again.
     */
    override fun clearSentEvents() {
        uniqueEventChecker.clearSentEvents()
    }

    override fun sendScreenView(taggingParam: TaggingParam) {
        // For calls coming from a URL, a new level2 site name derived from that from value is
        // started first, so push and createAnalyticsData run after it.
        if(taggingParam.from == From.URL.value){
            analyticHelper.new(analyticHelper.getLevel2SiteNameByFromValue(taggingParam.from))
        }
        analyticHelper.push(taggingParam.name)
        val analyticData = analyticHelper.createAnalyticsData()
        // The from value is set on the built data itself rather than taken from the helper.
        analyticData.from = taggingParam.from
        sendScreenViewEvent(analyticData)
    }

    override fun sendScreenViewForVirtualPageView(searchKeyword: String, pagination: Int) {
        articleAnalyticManager.sendScreenViewForVirtualPageView(searchKeyword, pagination)
    }

    override fun sendScreenViewForVirtualPageView(
        pageName: String,
        taggingParam: TaggingParam,
        pagination: Int
    ) {
        if(taggingParam.from == From.URL.value){
            analyticHelper.new(analyticHelper.getLevel2SiteNameByFromValue(taggingParam.from))
        }
        // An empty pageName falls back to the tagging name: pageName "" with name "Sports" pushes
        // and reports "Sports".
        val modifiedPageName = pageName.ifEmpty {
            taggingParam.name
        }
        analyticHelper.push(modifiedPageName)
        val analyticData = analyticHelper.createAnalyticsDataForVirtualPageView().apply {
            from = taggingParam.from
            this.pagination = pagination
            this.pageName = modifiedPageName
        }
        sendScreenViewEvent(analyticData, true)
    }

    override fun sendBookmark(
        articleData: ArticleData,
        shouldRemoveBookmark: Boolean,
        contentType: ContentType,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        bookmarksAnalyticManager.sendBookmark(
            articleData,
            shouldRemoveBookmark,
            contentType,
            cardType,
            position,
            variant
        )
    }

    override fun sendShare(
        title: String,
        articleId: String,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        articleAnalyticManager.sendShare(
            title,
            articleId,
            cardType,
            position,
            variant
        )
    }

    override fun sendCarouselClicked(position: Int, abVariantData: String?, clickCategory: String, title: String) {
        articleAnalyticManager.sendCarouselClicked(position, abVariantData, clickCategory, title)
    }

    override fun sendCarouselSwiped(position: Int) {
        articleAnalyticManager.sendCarouselSwiped(position)
    }

    override fun sendCarouselSwiped(position: Int, abVariantData: String?, clickCategory: String, title: String) {
        articleAnalyticManager.sendCarouselSwiped(position, abVariantData, clickCategory, title)
    }

    override fun sendPreviewVideoStartEvent(
        cardData: CardData,
        isVideoAutoPlay: String,
        videoDuration: Long
    ) {
        // Not sent now: a VideoEventTask holding this manager runs 2000 ms later on the handler;
        // only the last argument differs from sendPreviewVideoComplete.
        handler.postDelayed(
            VideoEventTask(cardData, this, isVideoAutoPlay, videoDuration, 0),
            2000
        )
    }

    override fun sendPreviewVideoComplete(
        cardData: CardData,
        isVideoAutoPlay: String,
        videoDuration: Long
    ) {
        handler.postDelayed(
            VideoEventTask(cardData, this, isVideoAutoPlay, videoDuration, 1),
            2000
        )
    }

    override fun sendShortVideoCardViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        cardNumber: String?,
        sectionName: String?
    ) {
        // Posted as a ClickEventTask after 2000 ms, like sendVisibleCardItemViewEvent, which
        // passes 0 instead of 1 as the last argument.
        handler.postDelayed(
            ClickEventTask(this, clickCategory, clickTitle, position, cardNumber, sectionName, 1),
            2000
        )
    }

    override fun sendVisibleCardItemViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        cardNumber: String?,
        sectionName: String?
    ) {
        handler.postDelayed(
            ClickEventTask(this, clickCategory, clickTitle, position, cardNumber, sectionName, 0),
            2000
        )
    }

    override fun sendCardItemViewClicked(
        clickCategory: String,
        clickedCardItemTitle: String,
        position: Int,
        cardNumber: String
    ) {
        articleAnalyticManager.sendCardItemViewClicked(
            clickCategory, clickedCardItemTitle, position, cardNumber
        )
    }

    override fun sendShortVideoCardClickEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        cardNumber: String?,
        sectionName: String?,
        status: String,
        videoDuration: Long
    ) {
        // The section name goes into the task's orientation parameter and the status into
        // articleVideoAutoplayCurrentValue; the task runs 2000 ms later.
        handler.postDelayed(
            ContentClickEventTask(
                sectionAnalyticManager = this,
                clickCategory = clickCategory,
                clickTitle = clickTitle,
                articleVideoAutoplayCurrentValue = status,
                position = position,
                cardNumber = cardNumber,
                orientation = sectionName,
                videoDuration = videoDuration
            ),
            2000
        )
    }

    override fun sendImpressionEvent(
        clickCategory: ClickCategory,
        cardData: CardData,
        position: Int
    ) {
        Timber.d(">>> SectionFeedAnalyticManagerImpl sendImpressionEvent ${cardData.title}")
        // Only the click category and both article ids are set here; the visitor and device ids
        // read below are whatever createAnalyticsData filled in.
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.clickCategory = clickCategory.value
        analyticData.articleId = cardData.articleId
        analyticData.cueArticleId = cardData.cueArticleId
        // Only events not sent before are reported
        if(uniqueEventChecker.addSentEvent(analyticData)){
            // The BytePlus event depends on the remote config flag, but queueing for the Firebase
            // batch below happens either way for new events.
            if (remoteConfigProvider.isBytePlusEventEnabled) {
                val params = JSONObject()
                try {
                    params.put(AnalyticKey.CLICK_CATEGORY.value, clickCategory.value)
                    params.put(AnalyticKey.VISITOR_CATEGORY.value, analyticData.visitorCategory)
                    params.put(AnalyticKey.VISITOR_ID.value, analyticData.visitorId)
                    params.put(AnalyticKey.DEVICE_ID.value, analyticData.deviceId)
                    params.put(AnalyticKey.ARTICLE_ID.value, analyticData.articleId)
                    params.put(AnalyticKey.CUE_ARTICLEID.value, analyticData.cueArticleId)
                } catch (e: JSONException) {
                    Timber.e(">>> sendBytePlusImpressionEvent $e")
                } finally {
                    Timber.d(
                        ">>> SectionFeedAnalyticManagerImpl BytePlus impression title = ${cardData.title}"
                    )
                    // Inside finally, so the event is still sent after a JSONException, carrying
                    // only the keys added before it.
                    AppLog.onEventV3("impression", params)
                }
            }

            // Queued, not sent; nothing reaches Firebase until the batch send is called.
            addImpressionEventInBatchForFirebaseEvent(analyticData, position)
        }
    }

    override fun addImpressionEventInBatchForFirebaseEvent(
        analyticData: AnalyticsData,
        position: Int
    ) {
        // The position is stored on the data itself so the batch can pair each article with it.
        analyticData.cardItemPosition = position
        pendingImpressions.add(analyticData)
    }

    // Sends the impressions as one click label, splitting the list in halves while the label is too long.
    // Returns the counter increased by the number of events sent.
    private fun sendImpressionsInBatch(
        counter: Int,
        listOfImpressions: List<Pair<String,String>>
    ): Int {
        // An empty half adds nothing and returns the counter unchanged.
        if (listOfImpressions.isEmpty()) return counter

        // toMap keeps the last position for a repeated article id, so duplicates collapse to one
        // key.
        val mapOfImpressions = listOfImpressions.toMap()
        val clickLabel = JSONObject(mapOfImpressions).toString()
        // Example: ten pairs whose label is 900 characters split into five and five; each half is
        // sent on its own if its label fits, giving a counter of 2, or is split again.
        if (clickLabel.length <= LIMIT_CLICK_LABEL_LENGTH) {
            Timber.d(">>> sendImpressionsInBatches $counter clickLabel = $clickLabel")
            Timber.d(">>> sendImpressionsInBatches $counter clickLabel size = ${clickLabel.length}")
            val analyticData = analyticHelper.createAnalyticsData().apply {
                this.clickCategory = ClickCategory.RECOMMENDATION.value
                this.clickAction = ClickAction.VISIBLE
                this.clickLabels = listOf(clickLabel)
            }
            sendClickEvent(analyticData)
            return (counter + 1)
        } else {
            // The first half is sent before the second, and the counter returned by the first
            // becomes the starting counter of the second.
            val firstHalf = listOfImpressions.take(listOfImpressions.size/ 2)
            val secondHalf = listOfImpressions.drop(listOfImpressions.size/ 2)
            return sendImpressionsInBatch(
                counter = sendImpressionsInBatch(
                    counter = counter,
                    listOfImpressions = firstHalf
                ),
                listOfImpressions = secondHalf
            )
        }
    }

    override fun sendImpressionEventInBatchForFirebaseEvent() {
        // Each pending entry becomes an articleId-to-position pair; entries with a null or empty
        // articleId are dropped, and a missing cardItemPosition falls back to the entry's index in
        // the queue, so index 3 gives "3".
        if (pendingImpressions.isNotEmpty()) {
            val listOfImpressions = arrayListOf<Pair<String, String>>()
            pendingImpressions.forEachIndexed { index, analyticsData ->
                val analyticEvent = analyticsData.articleId?.let { articleId ->
                    if (articleId.isNotEmpty()) {
                        val position = analyticsData.cardItemPosition?.toString() ?: index.toString()
                        articleId to position
                    } else null
                }
                analyticEvent?.let {
                    listOfImpressions.add(analyticEvent)
                }
            }
            // The returned count of sent events is not used.
            sendImpressionsInBatch(0, listOfImpressions)
            // Cleared after sending, so the next batch starts from an empty queue, including
            // entries dropped for lacking an id.
            pendingImpressions.clear()
        }
    }

    override fun sendClickEvent(
        clickCategory: ClickCategory,
        cardData: CardData,
        position: Int
    ) {
        Timber.d(">>> SectionFeedAnalyticManagerImpl sendClickEvent ${cardData.title}")

        // The label is a one-entry JSON object, so articleId "a1" at position 3 gives {"a1":"3"},
        // the same shape as a batch impression label.
        val map = mutableMapOf<String, String>()
        map[cardData.articleId] = position.toString()

        val clickLabel = JSONObject(map).toString()
        val analyticData = analyticHelper.createAnalyticsData().apply {
            this.clickAction = ClickAction.CLICK
            this.clickCategory = clickCategory.value
            this.articleId = cardData.articleId
            this.cueArticleId = cardData.cueArticleId
            this.clickLabels = listOf(clickLabel)
        }
        // Unlike impressions, clicks are sent at once and skip uniqueEventChecker, so each
        // repeated click is reported.
        sendClickEvent(analyticData)

        if (remoteConfigProvider.isBytePlusEventEnabled) {
            val params = JSONObject()
            try {
                params.put(AnalyticKey.CLICK_CATEGORY.value, clickCategory.value)
                params.put(AnalyticKey.VISITOR_CATEGORY.value, analyticData.visitorCategory)
                params.put(AnalyticKey.VISITOR_ID.value, analyticData.visitorId)
                params.put(AnalyticKey.DEVICE_ID.value, analyticData.deviceId)
                params.put(AnalyticKey.ARTICLE_ID.value, analyticData.articleId)
                params.put(AnalyticKey.CUE_ARTICLEID.value, analyticData.cueArticleId)
            } catch (e: JSONException) {
                Timber.e(">>> sendBytePlusClickEvent $e")
            } finally {
                Timber.d(
                    ">>> SectionFeedAnalyticManagerImpl BytePlus click title = ${cardData.title}"
                )
                // Sent from finally, so a JSONException still yields a click event with the keys
                // added so far.
                AppLog.onEventV3("click", params)
            }
        }
    }

    override fun sendWelredorPageview(pageTracker: WelredorPageTracker) {
        // The Welredor data is turned into event properties and handed to the caller's tracker,
        // which starts tracking for the section feed page.
        val welredorAnalyticData = analyticHelper.createWelredorAnalyticsData()
            .toEventProperties()
        pageTracker.startTrack(welredorAnalyticData, WelredorPageTracker.Page.SECTION_FEED)
    }

    override fun sendEndOfFeed() {
        // Skipped entirely when the homepage tracking flag is off.
        if (!remoteConfigProvider.isZbHomepageTrackingEnabled) return
        val analyticData = analyticHelper.createAnalyticsData().apply {
            setClickTitle(ClickTitle.END_OF_FEED)
            setClickCategory(ClickCategory.END_OF_HOME)
            clickAction = ClickAction.VISIBLE
            // The labels are the current screen names followed by the end-of-feed title.
            clickLabels = analyticHelper.getScreenNames() + ClickTitle.END_OF_FEED.value
        }
        sendClickEvent(analyticData)
    }

    override fun sendNewsTickerClickEvent(
        clickCategory: ClickCategory,
        clickAction: ClickAction,
        clickLabel: List<String>,
        position: String
    ) {
        val analyticData = analyticHelper.createAnalyticsData().apply {
            this.clickCategory = clickCategory.value
            this.clickAction = clickAction
            // Screen names come first, then the caller's labels.
            this.clickLabels = analyticHelper.getScreenNames() + clickLabel
            this.chapter2 = ""
            this.cardNumber = "0"
            // Positions that are not numbers become 0: "3" gives 3, while "abc" or "" gives 0.
            this.cardItemPosition = position.toIntOrNull() ?: 0
        }
        sendClickEvent(analyticData)
    }

    override fun sendMoreContentClicked(cardData: FeedData, position: Int) {
        articleAnalyticManager.sendMoreContentClicked(cardData, position)
    }

    override fun sendMobileBannerViewEvent(
        clickCategory: String,
        clickTitle: String,
        position: Int?,
        sectionName: String?
    ) {
        // A null position is reported as 0, and the click title is both set as a field and
        // appended after the screen names in the labels.
        val analyticData = analyticHelper.createAnalyticsData().apply {
            this.clickCategory = clickCategory
            this.clickAction = ClickAction.VISIBLE
            this.clickLabels = analyticHelper.getScreenNames() + clickTitle
            this.clickTitle = clickTitle
            this.cardNumber = "0"
            this.cardItemPosition = position ?: 0
        }

        // Banner views pass the same duplicate filter as impressions; a rejected view is dropped,
        // not queued.
        if(uniqueEventChecker.addSentEvent(analyticData)) {
            sendClickEvent(analyticData)
        }
    }
}

/**
 * Upper bound, in characters, for a batched impression click label; a longer label makes
 * sendImpressionsInBatch split its list.
 */
const val LIMIT_CLICK_LABEL_LENGTH = 495
