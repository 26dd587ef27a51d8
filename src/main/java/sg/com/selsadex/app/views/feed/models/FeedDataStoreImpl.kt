/*
 * Keeps the feed as pages of cards keyed by number, merges them into one row list and derives
 * article infos from the same pages. Pages enter through update, which handles two pagination
 * schemes, and the separately inserted banner, ticker and widget cards are cached so that a
 * first-page reset can restore them. Each change runs rebuildFeedData, and views read the result
 * through getData or the position getters. storeFeedDataExtra must run before saveFeedData, which
 * reuses the pagination it set.
 */
package sg.com.selsadex.app.views.feed.models

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sg.com.selsadex.app.domains.insertMobileBanners
import sg.com.selsadex.app.domains.insertNewsTickers
import sg.com.selsadex.app.domains.insertRemoteWidgetCard
import sg.com.selsadex.app.data.source.remote.Data
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.app.views.bnavigation.sectionfeed.BffArticleListData
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.DeduplicateUsecase
import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.articles.toArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Pagination
import timber.log.Timber

class FeedDataStoreImpl : FeedDataStore, KoinComponent {

    internal var pagination: Pagination? = null
    /**
     * Cached copies of the last inserted extra cards; update puts them back when a first page
     * resets the map.
     */
    private var mobileBannerData: FeedData? = null
    private var newsTickerData: FeedData? = null
    private var remoteWidgetCardData: FeedData? = null
    /**
     * Keyed by page number (0 holds the banners, ticker and widget cards). The rebuilt feed takes the pages in that
     * order, so a banner or ticker that arrives after page 1 still heads the feed.
     */
    private val feedComponents = LinkedHashMap<Int, FeedComponentData>()
    /**
     * Merged rows for the views. getData hands out this same list, so each rebuild changes what
     * earlier callers hold.
     */
    private val feedDataList = ArrayList<FeedData>()

    private var articleInfos: List<ArticleInfo> = emptyList()

    private val deduplicateUsecase: DeduplicateUsecase = get()
    private val itemGroupUseCase: ItemGroupUseCase = get()

    /**
     * Scans all rows in order and returns the first card whose article id matches, or null when
     * none does.
     */
    override fun getCardItem(article: ArticleData): CardItem? =
        feedDataList.flatMap { it.listItems }.firstOrNull { it.articleData?.id == article.id }

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? =
        feedDataList.getOrNull(parentPosition)?.listItems?.getOrNull(childPosition)

    private fun rebuildFeedData() {
        val allFeedList = ArrayList<FeedData>()
        // Pages are joined in ascending key order, whatever order they were inserted in.
        feedComponents.toSortedMap().forEach { (_, component) ->
            allFeedList.addAll(component.feedList)
        }
        val deduplicated = deduplicateUsecase.deduplicate(allFeedList)
        val processed = if (Utils.isTablet()) itemGroupUseCase.execute(deduplicated) else deduplicated

        // Keep the END_OF_FEED card when the rebuilt list no longer ends with one.
        val endOfFeedCard = feedDataList.lastOrNull { it.type == CardType.END_OF_FEED }

        feedDataList.clear()
        feedDataList.addAll(processed)
        // Example: if the old list ended with END_OF_FEED and the new rows end with a story, the
        // saved card is appended again; if the new rows already end with one, nothing is added.
        if (endOfFeedCard != null && processed.lastOrNull()?.type != CardType.END_OF_FEED) {
            feedDataList.add(endOfFeedCard)
        }

        // Infos are taken from allFeedList, before deduplication and grouping. Banner rows,
        // short-video rows and empty rows are skipped and are not counted in the numbering.
        val target = allFeedList.filter {
            it.type != CardType.MOBILE_BANNER &&
            it.type != CardType.SHORT_VIDEOS &&
            it.type != CardType.SHORT_VIDEOS_REGULAR &&
            it.listItems.isNotEmpty()
        }
        articleInfos = buildList {
            target.forEachIndexed { sectionIdx, feedData ->
                val sectionPosition = (sectionIdx + 1).toString()
                val sectionName = feedData.cardDataListExtra.title
                feedData.listItems.forEach { item ->
                    val article = item.articleData
                    if (article != null && article.externalUrl.isEmpty()) {
                        add(article.toArticleInfo(cardTitle = sectionName, cardNumber = sectionPosition))
                    }
                }
            }
        }
    }

    /**
     * Drops paging, pages, rows and infos but keeps the cached extra cards, so the next first page
     * can restore them.
     */
    override fun clearData() {
        pagination = null
        feedComponents.clear()
        feedDataList.clear()
        articleInfos = emptyList()
    }

    /**
     * Leaves feedComponents and the built rows as they are; only later resets stop restoring the
     * banner.
     */
    override fun clearMobileBanners() {
        mobileBannerData = null
    }

    override fun clearNewsTicker() {
        newsTickerData = null
    }

    override fun getArticleInfoList(): List<ArticleInfo> = articleInfos

    override fun getData(): List<FeedData> = feedDataList

    override fun getFeedData(parentPosition: Int): FeedData? = feedDataList.getOrNull(parentPosition)

    override fun getPagination(): Pagination? = pagination

    override fun insertMobileBanners(feedData: FeedData) {
        mobileBannerData = feedData
        feedComponents.insertMobileBanners(feedData)
        rebuildFeedData()
    }

    override fun insertNewsTicker(feedData: FeedData) {
        newsTickerData = feedData
        feedComponents.insertNewsTickers(feedData)
        rebuildFeedData()
    }

    override fun insertRemoteWidgetCard(feedData: FeedData) {
        remoteWidgetCardData = feedData
        feedComponents.insertRemoteWidgetCard(feedData)
        rebuildFeedData()
    }

    override fun update(feedComponentData: FeedComponentData) {
        // An empty page changes nothing, not even pagination. A page with null pagination is
        // stored but not added to the map, and no rebuild runs.
        if (feedComponentData.feedList.isEmpty()) {
            Timber.d(">>> onNext feedList empty")
            return
        }
        pagination = feedComponentData.pagination
        Timber.d(">>> onNext pagination $pagination")
        pagination?.let { pg ->
            // clear all data from firts charged pagination from BFF
            if (pg.current == 0 && pagination?.next == 0 && pagination?.total == 0) {
                // Only the widget card goes back into the map here; the banner and ticker are
                // spliced into the page below instead.
                if (pg.isFirstPage) {
                    Timber.d(">>> onNext Pagination Bff - clear data")
                    feedComponents.clear()
                    remoteWidgetCardData?.let { feedComponents.insertRemoteWidgetCard(it) }
                }

                // The banner goes at index 0 unless the page already starts with one. The ticker
                // then goes right after a leading banner, or first.
                mobileBannerData?.takeIf { feedComponentData.feedList.first().type != CardType.MOBILE_BANNER }?.apply {
                    Timber.d(">>> onNext Pagination - insert mobile banners")
                    feedComponentData.feedList.add(0, this)
                }

                newsTickerData?.let {
                    if (feedComponentData.feedList.first().type == CardType.MOBILE_BANNER) {
                        Timber.d(">>> onNext Pagination - insert news ticker index 1")
                        feedComponentData.feedList.add(1, it)
                    } else {
                        Timber.d(">>> onNext Pagination - insert news ticker index 0")
                        feedComponentData.feedList.add(0, it)
                    }
                }
                Timber.d(">>> onNext Pagination Bff - Normal pagination")
                // These pages carry no usable page number, so each one is keyed one past the map's
                // size: with two entries stored, it goes under 3.
                feedComponents[feedComponents.size + 1] = feedComponentData
            } else {
                // clear all data from firts charged pagination from BaaS
                if (pg.current <= 1) {
                    Timber.d(">>> onNext Pagination Baas - clear data")
                    feedComponents.clear()
                    mobileBannerData?.let { feedComponents.insertMobileBanners(it) }
                    newsTickerData?.let { feedComponents.insertNewsTickers(it) }
                    remoteWidgetCardData?.let { feedComponents.insertRemoteWidgetCard(it) }
                }
                Timber.d(">>> onNext Pagination Baas - Normal pagination")
                // A repeated page number replaces the earlier copy.
                feedComponents[pg.current] = feedComponentData
            }
            rebuildFeedData()
        }
    }

    /**
     * A BFF listing page's articles, readable before its cards are built; saveFeedData rebuilds them with the feed.
     */
    fun saveArticleListings(articleList: List<Data>) {
        articleInfos = articleList.flatMap { it.items }.mapNotNull { it.articleData }
            .filter { it.externalUrl.isEmpty() }
            .map { ArticleInfo(id = it.id, url = it.articleUrl, sectionName = it.section.name, isPaid = it.isPaid, title = it.title) }
    }

    /**
     * The paging of the BFF listing page whose rows saveFeedData stores next: its page number, the next page
     * (none when the BFF gives no next-page parameter) and the number of pages.
     */
    fun storeFeedDataExtra(feedDataExtra: BffArticleListData, totalSize: Int) {
        // Example: pageNumber 3 with a non-empty next page gives current 3, next 4 and isFirstPage
        // false. With no paginate, the page is 1 and isFirstPage is true.
        val page = feedDataExtra.paginate?.pageNumber ?: 1
        val nextPage = feedDataExtra.paginate?.nextPage.orEmpty()
        pagination = Pagination(
            current = page,
            next = if (nextPage.isEmpty()) 0 else page + 1,
            total = totalSize,
            nextPageParameter = nextPage,
            isFirstPage = page <= 1
        )
    }

    fun saveFeedData(feedList: List<FeedData>) {
        // The mutable copy lets update splice the banner and ticker in without altering feedList.
        update(FeedComponentData(feedList.toMutableList(), pagination))
    }

}
