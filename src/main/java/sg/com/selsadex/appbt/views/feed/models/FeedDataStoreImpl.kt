package sg.com.selsadex.appbt.views.feed.models

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sg.com.selsadex.appbt.domains.insertRemoteWidgetCard
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.DeduplicateUsecase
import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Pagination

/**
 * An implementation for [FeedDataStore].
 */
class FeedDataStoreImpl : FeedDataStore, KoinComponent {

    private var pfPagination: Pagination? = null
    private var remoteWidgetCardData: FeedData? = null
    /**
     * A LinkedHashMap keeps pages in the order they first arrived. Putting an existing page number
     * replaces its value in the same slot.
     */
    private val feedComponentsByPage = linkedMapOf<Int, FeedComponentData>()
    private val feedDataList = mutableListOf<FeedData>()
    /**
     * The deduplicated [FeedData] rows of all loaded pages.
     */
    override val data: List<FeedData>
        get() = feedDataList

    /**
     * a list of [ArticleInfo] extracted from all data from this feed
     */
    override var articleInfoList: List<ArticleInfo> = listOf()
        private set

    override fun getFeedData(parentPosition: Int): FeedData? {
        // An out-of-range or negative position gives null rather than throwing.
        return feedDataList.getOrNull(parentPosition)
    }

    /**
     * get actual card item (article, widget) in opted position.
     * @param parentPosition - section/feed position in whole list of feed
     * @param childPosition - position of the card item in section/feed, optional, defaults to the first item
     */
    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return getFeedData(parentPosition = parentPosition)?.listItems?.getOrNull(index = childPosition)
    }

    /**
     * This is resolved from Koin when the store is created, so a DeduplicateUsecase binding must
     * already exist then.
     */
    private val deduplicateUsecase: DeduplicateUsecase = get()

    override fun insertRemoteWidgetCard(feedData: FeedData) {
        remoteWidgetCardData = feedData
        feedComponentsByPage.insertRemoteWidgetCard(feedData)
        rebuildDataLists()
    }

    override fun clearData() {
        pfPagination = null
        feedComponentsByPage.clear()
        feedDataList.clear()
        articleInfoList = listOf()
    }

    override val pagination: Pagination?
        get() = pfPagination

    override fun update(feedComponentData: FeedComponentData) {
        // This is stored before the null check, so a page without pagination clears pagination and
        // its components are not kept.
        pfPagination = feedComponentData.pagination

        pfPagination?.let { currentPagination ->
            /**
             * loading the first page starts the feed over, so previously stored pages are dropped.
             */
            if (currentPagination.current == 1) {
                feedComponentsByPage.clear()
                remoteWidgetCardData?.let { feedComponentsByPage.insertRemoteWidgetCard(it) }
            }

            // A repeated page number overwrites the earlier copy instead of adding a second one.
            feedComponentsByPage.put(currentPagination.current, feedComponentData)

            rebuildDataLists()
        }
    }

    override fun getCardItem(article: ArticleData): CardItem? {
        val cardItems = mutableListOf<CardItem>()
        feedDataList.forEach { feedData ->
            val items = feedData.listItems.filter { it.articleData?.id == article.id }
            cardItems.addAll(items)
        }
        return cardItems.getOrNull(0)//if in the feed, there are 2 same cards, we only use the first one
    }

    private fun rebuildDataLists() {
        val curList = mutableListOf<FeedData>()
        feedComponentsByPage.forEach {
            val componentData = it.value
            curList.addAll(componentData.feedList)
        }
        // The list is refilled in place, so a reference obtained earlier through data sees the new
        // rows.
        feedDataList.clear()
        // All pages are passed together, so deduplicate sees rows from every page at once.
        feedDataList.addAll(deduplicateUsecase.deduplicate(curList))


        /**
         * rebuild articleInfoList from all stored feed rows, excluding REMOTE_CONFIG_WIDGET rows
         * and rows without list items
         */
        articleInfoList = curList
            .filter { it.type != CardType.REMOTE_CONFIG_WIDGET && it.listItems.isNotEmpty() }
            .flatMap { it.listItems.mapNotNull { it.articleData?.toArticleInfo() } }
    }

}
