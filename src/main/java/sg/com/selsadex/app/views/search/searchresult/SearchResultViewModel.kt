/*
 * Backs the search results screen: it runs a keyword search when created, pages further results
 * into one shared feed store, and serves that store to list adapters through the FeedDataProvider
 * getters. Search responses go from the use case into SearchResultFeedDataLoaderObserver, which is
 * built with the same action LiveData and feed store that this class exposes. Bookmark clicks go
 * through bookmarksUseCase into bookmarkActionLiveData, and bookmark reloads reach
 * bookmarksLiveData through bookmarksLoadObserver. Analytics callbacks are passed unchanged to the
 * injected listener, and search subscriptions are collected so onCleared can dispose them.
 */
package sg.com.selsadex.app.views.search.searchresult

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import sg.com.selsadex.app.domains.usecases.GetSearchResultsUseCase
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.app.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.app.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.app.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.app.views.search.searchresult.rxobservers.SearchResultFeedDataLoaderObserver
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.bookmark.OnBookmarksListener
import sg.com.selsadex.ui.bookmark.observers.BookmarksLoadObserver
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultAction

class SearchResultViewModel(
    private val getSearchResultsUseCase: GetSearchResultsUseCase,
    private val bookmarksUseCase: BookmarksUseCase,
    private val bookmarkDataStore: BookmarkDataStore,
    searchKeyword: SearchKeyword,
    private val onAnalyticClickedListener: OnAnalyticClickedListener
) : ViewModel(), FeedDataProvider, OnBookmarksListener,
    OnAnalyticClickedListener {

    private val actionLiveData = MutableLiveData<SearchResultAction>()
    private val visibleForAdsLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at FAILED, so an observer that attaches before any bookmark click receives FAILED as
     * its first value.
     */
    private val bookmarkActionLiveData = MutableLiveData<BookmarkActionResult>(BookmarkActionResult.FAILED)

    /**
     * Each search subscription is added here in doOnSubscribe, so onCleared can dispose all of
     * them at once.
     */
    private val disposables = CompositeDisposable()
    private val feedDataStore = FeedDataStoreImpl()
    /**
     * One observer instance is reused for every page request, initial or load-more.
     */
    private val feedDataLoaderObserver =
        SearchResultFeedDataLoaderObserver(actionLiveData, feedDataStore)

    private val bookmarksLiveData: MutableLiveData<BookmarkAction> = MutableLiveData()
    /**
     * Passed to bookmarksUseCase by updateFeedBookmarks, so loaded bookmarks reach the observers
     * registered through observeBookmarksActionLiveData.
     */
    private val bookmarksLoadObserver: BookmarksLoadObserver =
        BookmarksLoadObserver(bookmarksLiveData, bookmarkDataStore)

    /**
     * Runs the first search as soon as the view model exists: the store is cleared and page 1 is
     * requested.
     */
    init {
        search(searchKeyword)
    }

    /**
     * All analytics overrides forward their arguments unchanged to the injected listener; this
     * class adds nothing to the events.
     */
    override fun sendCarouselSwiped(position: Int) {
        onAnalyticClickedListener.sendCarouselSwiped(position)
    }

    override fun sendCarouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String
    ) {
        onAnalyticClickedListener.sendCarouselSwiped(position, abVariantData, clickCategory, title)
    }

    override fun getArticles(): List<ArticleInfo> = feedDataStore.getArticleInfoList()

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? =
        feedDataStore.getCardItem(parentPosition, childPosition)

    override fun getFeedData(parentPosition: Int): FeedData? = feedDataStore.getFeedData(parentPosition)

    val liveDataBookmarkActionResult: LiveData<BookmarkActionResult> get() = bookmarkActionLiveData

    val liveDataVisibleForAdsRequest: LiveData<Boolean> get() = visibleForAdsLiveData

    /**
     * Observes the use case's own LiveData, unlike observeBookmarksActionLiveData, which observes
     * this view model's bookmarksLiveData.
     */
    fun observeBookmarkUpdateLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksUpdateObserver) {
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    fun observeBookmarksActionLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksObserver) {
        bookmarksLiveData.observe(lifecycleOwner, observer)
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<SearchResultAction>) =
        actionLiveData.observe(lifecycle, observer)

    /**
     * When the store has no feed data at parentPosition, nothing is posted and the previous result
     * stays. setValue has to run on the main thread.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        feedDataStore.getFeedData(parentPosition)?.let {
            bookmarkActionLiveData.value = bookmarksUseCase.bookmarkAction(it, childPosition)
        }
    }

    /**
     * Disposing stops pending searches, so no result is written to the store after the view model
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Pause posts false and resume posts true, so observers of liveDataVisibleForAdsRequest can
     * track whether the screen is visible.
     */
    fun onFragmentPause() {
        visibleForAdsLiveData.value = false
    }

    fun onFragmentResume() {
        visibleForAdsLiveData.value = true
    }

    /**
     * Picks the page to request. A new search clears the store and asks for page 1. A load-more
     * reads pagination.next: with next = 3 it requests "3", with next = -1 it returns and sends no
     * request, and with no pagination yet it requests page 1 without clearing.
     */
    fun search(keyword: SearchKeyword, onLoadMore: Boolean = false) {
        // A negative next page means there is nothing more to load
        val pageNo: Int = if (onLoadMore) {
            feedDataStore.getPagination()?.let {
                if (it.next < 0) return
                else it.next
            } ?: 1
        } else {
            feedDataStore.clearData()
            1
        }

        // The page goes to the use case as a string. The results go to the shared observer, which
        // writes them into the same feedDataStore the getters read.
        getSearchResultsUseCase.execute(keyword, pageNo.toString())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(feedDataLoaderObserver)
    }

    override fun sendCardItemViewClicked(position: Int, clickedCardItemTitle: String, cardTitle: String, cardNumber: String) {
        onAnalyticClickedListener.sendCardItemViewClicked(position, clickedCardItemTitle, cardTitle, cardNumber)
    }

    override fun sendCarouselClicked(position: Int, abVariantData: String?, clickCategory: String, title: String) {
        onAnalyticClickedListener.sendCarouselClicked(position, abVariantData, clickCategory, title)
    }

    override fun sendMoreContentClicked(cardData: FeedData, position: Int) {
        onAnalyticClickedListener.sendMoreContentClicked(cardData, position)
    }

    override fun sendShare(
        articleData: ArticleData,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        onAnalyticClickedListener.sendShare(articleData, cardType, position, variant)
    }

    fun updateFeedBookmarks() {
        bookmarksUseCase.getBookmarkedArticles(bookmarksLoadObserver)
    }
}
