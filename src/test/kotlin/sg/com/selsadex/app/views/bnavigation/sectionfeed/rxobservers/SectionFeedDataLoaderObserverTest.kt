/*
 * Checks how the section feed observer and FeedDataStoreImpl build a feed: when an end-of-feed
 * card is added, and where banner, ticker and widget cards sit among page cards. Setup swaps the
 * Koin graph for one with deduplication and card-size grouping and initialises Utils. It then
 * makes an observer that posts to liveData for the section "/news/singapore". page() builds STACK
 * cards, and shownTypes reads the card types from the last posted success.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.rxobservers

import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.app.domains.GroupCardSizeUseCase
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedAction
import sg.com.selsadex.app.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.DeduplicateUsecase
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.Pagination

@RunWith(RobolectricTestRunner::class)
class SectionFeedDataLoaderObserverTest {

    /**
     * No observer is attached; the tests read the last posted action straight from value.
     */
    private val liveData = MutableLiveData<SectionFeedAction>()
    private lateinit var observer: SectionFeedDataLoaderObserver

    @Before
    fun setUp() {
        // The Application may have started Koin already (BTApplication does): this graph replaces it, and stays up
        // until BTApplication's onTerminate or the next test's stopKoin.
        stopKoin()
        startKoin {
            modules(module {
                single { DeduplicateUsecase() }
                single<ItemGroupUseCase> { GroupCardSizeUseCase() }
            })
        }
        Utils.init(RuntimeEnvironment.getApplication())
        observer = SectionFeedDataLoaderObserver(liveData, FeedDataStoreImpl())
        // This section path is stamped on the end card, as the first test checks.
        observer.currentSectionFeed = "/news/singapore"
    }

    /**
     * Every page reports current = 1; only next changes, and that value decides whether the feed
     * ends.
     */
    private fun page(vararg ids: String, next: Int) = FeedComponentData(
        ids.map { FeedData(id = it, type = CardType.STACK) }.toMutableList(),
        Pagination(current = 1, next = next)
    )

    /**
     * Fails with a cast error if the last posted action is not a success.
     */
    private fun shownTypes() = (liveData.value as SectionFeedAction.LoadFeedSuccess).data.map { it.type }

    @Test
    fun lastPageEndsTheFeedOnceWithTheSectionsEndCard() {
        // next = -1 marks the last page, so one END_OF_FEED card is added after the two cards.
        observer.onNext(page("a", "b", next = -1))
        assertEquals(listOf(CardType.STACK, CardType.STACK, CardType.END_OF_FEED), shownTypes())
        assertEquals("/news/singapore", (liveData.value as SectionFeedAction.LoadFeedSuccess).data.last().sectionFeedType)

        // The same last page again keeps a single end card.
        observer.onNext(page("a", "b", next = -1))
        // Receiving the same last page again adds no second end card.
        assertEquals(listOf(CardType.STACK, CardType.STACK, CardType.END_OF_FEED), shownTypes())
    }

    @Test
    fun aBannerAndTickerThatComeAfterTheFirstPageHeadTheFeed() {
        val store = FeedDataStoreImpl()
        store.update(page("a", next = 2))
        store.insertMobileBanners(FeedData(id = "banner", type = CardType.MOBILE_BANNER))
        store.insertNewsTicker(FeedData(id = "ticker", type = CardType.NEWS_TICKER))
        // Cards added after the first page go to the front, with the banner ahead of the ticker.
        assertEquals(listOf("banner", "ticker", "a"), store.getData().map { it.id })
    }

    @Test
    fun aBannerTickerAndWidgetThatComeBeforeTheFirstPageStayThroughItsReload() {
        val store = FeedDataStoreImpl()
        store.insertMobileBanners(FeedData(id = "banner", type = CardType.MOBILE_BANNER))
        store.insertNewsTicker(FeedData(id = "ticker", type = CardType.NEWS_TICKER))
        store.insertRemoteWidgetCard(FeedData(id = "widget", type = CardType.REMOTE_CONFIG_WIDGET))
        store.update(page("a", next = 2))
        // When they come before the first page, the widget goes ahead of the banner and ticker.
        assertEquals(listOf("widget", "banner", "ticker", "a"), store.getData().map { it.id })
        // A pull-to-refresh loads the first page again.
        store.update(page("b", next = 2))
        // Loading the first page again swaps "a" for "b" and keeps the three front cards in their
        // places.
        assertEquals(listOf("widget", "banner", "ticker", "b"), store.getData().map { it.id })
    }

    @Test
    fun pagesWithMoreToComeAndAnEmptyFirstBffPageAddNoEndCard() {
        observer.onNext(page("a", next = 2))
        assertEquals(listOf(CardType.STACK), shownTypes())

        // A new observer posts to the same liveData but has its own store, so the next check sees
        // only its own result.
        val bff = SectionFeedDataLoaderObserver(liveData, FeedDataStoreImpl()).apply { isBffEndpoint = true }
        bff.onNext(FeedComponentData())
        // An empty first page from the BFF endpoint posts an empty list, with no end card.
        assertEquals(emptyList<CardType>(), shownTypes())

        // The home page's last page (next = 0) keeps loading more instead of ending.
        val home = SectionFeedDataLoaderObserver(liveData, FeedDataStoreImpl()).apply { currentSectionName = "首页" }
        // On this section, next = 0 adds no end card.
        home.onNext(page("h", next = 0))
        assertEquals(listOf(CardType.STACK), shownTypes())
    }
}
