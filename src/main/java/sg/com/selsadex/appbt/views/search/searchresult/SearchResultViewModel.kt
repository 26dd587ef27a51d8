/*
 * Drives the search result screen: a search starts as soon as the view model is built, and each
 * page of results from the search use case goes through a loader observer into a shared feed store
 * and out to the screen as SearchResultAction values. The view reads articles, cards and feed
 * entries back out of that same store by position, so bookmark clicks and adapters depend on the
 * store matching what was last delivered. Bookmark toggles, bookmark reloads and the ad-visibility
 * flag each have their own LiveData. Search subscriptions are collected so that clearing the view
 * model disposes them.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.appbt.domains.usecases.GetSearchResultsUseCase
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.views.bnavigation.FeedDataProvider
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksObserver
import sg.com.selsadex.appbt.views.bnavigation.home.observers.BookmarksUpdateObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.appbt.views.bookmarks.BookmarksLoadObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.OnBookmarksListener
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.app.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.appbt.views.search.searchresult.rxobservers.SearchResultFeedDataLoaderObserver
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * Class that represents the view model for the Search result screen
 */
class SearchResultViewModel(
    private val getSearchResultsUseCase: GetSearchResultsUseCase,
    val bookmarksUseCase: BookmarksUseCase,
    val bookmarkDataStore: BookmarkDataStore,
    searchKeyword: SearchKeyword,
    private val onAnalyticClickedListener: OnAnalyticClickedListener
) :
    ViewModel(), FeedDataProvider, OnBookmarksListener, OnAnalyticClickedListener by onAnalyticClickedListener {

    private val actionLiveData: MutableLiveData<SearchResultAction> = MutableLiveData()
    private val visibleForAdsLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at FAILED, so an observer that attaches before any bookmark click receives FAILED at
     * once.
     */
    private val bookmarkActionResultLiveData = MutableLiveData(BookmarkActionResult.FAILED)
    private val disposables = CompositeDisposable()
    private val feedDataStore = FeedDataStoreImpl()
    /**
     * One observer, tied to this store and the action LiveData, is reused for every page, so every
     * load writes into the same store.
     */
    private val feedDataLoaderObserver = SearchResultFeedDataLoaderObserver(actionLiveData, feedDataStore)

    private val bookmarkActionLiveData = MutableLiveData<BookmarkAction>()
    /**
     * Results of updateFeedBookmarks are posted here and reach observers registered through
     * observeBookmarksActionLiveData.
     */
    private val bookmarksLoadObserver = BookmarksLoadObserver(bookmarkActionLiveData, bookmarkDataStore)

    init {
        // The first page is requested on construction with the keyword given to the constructor.
        search(searchKeyword)
    }

    fun observeBookmarkUpdateLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksUpdateObserver) {
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    fun observeBookmarksActionLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarksObserver) {
        bookmarkActionLiveData.observe(lifecycleOwner, observer)
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<SearchResultAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    /**
     * If the store has no feed entry at parentPosition, the click is ignored and no result is
     * posted.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        val feedData = feedDataStore.getFeedData(parentPosition)
        if (feedData != null) {
            bookmarkActionResultLiveData.value = bookmarksUseCase.bookmarkAction(feedData, childPosition)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every subscription that search added to the container.
        disposables.dispose()
    }

    /**
     * Without onLoadMore the store is cleared and page 1 is requested. With it, the page is the
     * stored pagination's next value, or 1 if no pagination is stored yet. For example, a stored
     * next of 3 requests "3", and a next of -1 returns without any request.
     */
    fun search(keyword: SearchKeyword, onLoadMore: Boolean = false) {
        val currentPage = if (!onLoadMore) {
            feedDataStore.clearData()
            1
        } else {
            val pagination = feedDataStore.getPagination()
            if (pagination != null) {
                // A negative next page means there is nothing more to load
                if (pagination.next < 0) {
                    return
                }
                pagination.next
            } else {
                1
            }
        }

        // The page number is sent as a string, and the subscription is added to disposables when
        // it starts so onCleared can cancel it.
        getSearchResultsUseCase.execute(keyword, currentPage.toString())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(feedDataLoaderObserver)
    }

    /**
     * Builds a new list on every call, copying six fields of each stored entry.
     */
    override fun getArticles(): List<ArticleInfo> {
        // The store holds the platform's article info; this family's screens take their own.
        return feedDataStore.getArticleInfoList().map { ArticleInfo(it.id, it.url, it.from, it.sectionName, it.isPaid, it.title) }
    }

    /**
     * Positions index into the results held by the shared store.
     */
    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return feedDataStore.getCardItem(parentPosition, childPosition)
    }

    override fun getFeedData(parentPosition: Int): FeedData? {
        return feedDataStore.getFeedData(parentPosition)
    }


    /**
     * Exposed read-only, so only this class sets these values.
     */
    val liveDataBookmarkActionResult: LiveData<BookmarkActionResult> get() = bookmarkActionResultLiveData
    val liveDataVisibleForAdsRequest: LiveData<Boolean> get() = visibleForAdsLiveData

    /**
     * Pausing sets the ad flag to false and resuming sets it back to true.
     */
    fun onFragmentPause() {
        visibleForAdsLiveData.value = false
    }

    fun onFragmentResume() {
        visibleForAdsLiveData.value = true
    }

    /**
     * Analytics events go to the injected listener unchanged.
     */
    override fun sendCarouselSwiped(position: Int) {
        onAnalyticClickedListener.sendCarouselSwiped(position)
    }

    fun updateFeedBookmarks() {
        // The result arrives through bookmarksLoadObserver, which reads bookmarkDataStore and
        // posts to bookmarkActionLiveData.
        bookmarksUseCase.getBookmarkedArticles(bookmarksLoadObserver)
    }

}
