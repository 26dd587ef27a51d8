/*
 * Backs the bookmarks screen. It serves stored articles, cards and feed data from the bookmark
 * data store, forwards analytics calls to its two delegates, and sends load and delete requests
 * through the DAO contract. Every DAO request shares one load observer, which puts its results
 * into actionLiveData; the screen subscribes to that through observeLoadBookmarksLiveData.
 * Separately, the screen reads uiState, which changes only through setUIState. A new load or
 * delete is skipped while the observer's isRunning() returns true.
 */
package sg.com.selsadex.ui.bookmark

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bigbrother.feed.SectionFeedAnalyticManager
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.bookmarks.BaseBookmarkDaoContract
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.bookmarks.BookmarkException
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.ui.bookmark.observers.BookmarkActionObserver
import sg.com.selsadex.ui.bookmark.observers.BookmarksLoadObserver
import sg.com.selsadex.usecase.bookmark.CanBookmarkUseCase

class BookmarksViewModel(
    private val baseBookmarkDaoContract: BaseBookmarkDaoContract,
    private val bookmarkDataStore: BookmarkDataStore,
    private val sectionFeedAnalyticManager: SectionFeedAnalyticManager,
    private val onAnalyticClickedListener: OnAnalyticClickedListener,
    private val canBookmarkUseCase: CanBookmarkUseCase,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(),
    FeedDataProvider,
    OnBookmarksListener,
    OnAnalyticClickedListener by onAnalyticClickedListener,
    SectionFeedAnalyticManager by sectionFeedAnalyticManager {
    /**
     * Carries what the load observer reports, plus errors caught in onBookmarkClick, which are
     * posted from a background dispatcher.
     */
    private val actionLiveData: MutableLiveData<BookmarkAction> = MutableLiveData()
    private val loadObserver = BookmarksLoadObserver(actionLiveData, bookmarkDataStore)
    /**
     * Starts as Loading and moves on only when the screen calls setUIState.
     */
    private val mutableUiState = MutableStateFlow<BookmarkUIState>(BookmarkUIState.Loading)
    val uiState = mutableUiState.asStateFlow()

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not send a second screen view.
        sectionFeedAnalyticManager.sendScreenView(ScreenName.BOOKMARK.value)
    }

    override fun getArticles(): List<ArticleInfo> = bookmarkDataStore.getArticles()

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? =
        bookmarkDataStore.getCardItem(parentPosition, childPosition)

    override fun getFeedData(parentPosition: Int): FeedData? = bookmarkDataStore.findData(parentPosition)

    // A missing variant is forwarded as the text "null"
    override fun sendCarouselSwiped(position: Int, abVariantData: String?, clickCategory: String, title: String) {
        onAnalyticClickedListener.sendCarouselSwiped(position, abVariantData.toString(), clickCategory, title)
    }

    override fun sendCarouselClicked(position: Int, abVariantData: String?, clickCategory: String, title: String) {
        onAnalyticClickedListener.sendCarouselClicked(position, abVariantData.toString(), clickCategory, title)
    }

    // Both delegates declare these; the click listener answers them, as it does the carousel clicks above.
    override fun sendCarouselSwiped(position: Int) = onAnalyticClickedListener.sendCarouselSwiped(position)

    override fun sendMoreContentClicked(cardData: FeedData, position: Int) =
        onAnalyticClickedListener.sendMoreContentClicked(cardData, position)

    fun loadBookMarks() {
        // A call made while a request is in flight is dropped, not queued.
        if (!loadObserver.isRunning()) {
            baseBookmarkDaoContract.loadBookMarks(loadObserver)
        }
    }

    fun observeLoadBookmarksLiveData(
        lifecycleOwner: LifecycleOwner,
        observer: BookmarkActionObserver
    ) {
        actionLiveData.observe(lifecycleOwner, observer)
    }

    fun deleteBookmarks(selectedBookmarkIdForRemoval: List<String>) {
        // An empty selection returns before any DAO call or running check.
        if (selectedBookmarkIdForRemoval.isEmpty()) {
            return
        }
        if (!loadObserver.isRunning()) {
            baseBookmarkDaoContract.deleteBookmarks(selectedBookmarkIdForRemoval, loadObserver)
        }
    }

    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        // Only parentPosition selects the card; childPosition is not read here.
        viewModelScope.launch(coroutineDispatcher) {
            try {
                // The block runs inside canExecuteBookmarkDeletion. A BookmarkException thrown
                // there becomes an Error action, and other exception types are not caught.
                canBookmarkUseCase.canExecuteBookmarkDeletion {
                    bookmarkDataStore.getCardItem(parentPosition)?.let { cardItem ->
                        cardItem.articleData?.let {
                            // Any attached video makes the type VIDEO: one video gives VIDEO, none
                            // gives ARTICLE.
                            val type = if (it.videos.isNotEmpty()) ContentType.VIDEO else ContentType.ARTICLE
                            sectionFeedAnalyticManager.sendBookmark(
                                articleData = it,
                                shouldRemoveBookmark = true,
                                contentType = type,
                                position = parentPosition
                            )
                        }

                        // The removal event above is sent whether or not this runs. The delete
                        // itself needs a non-null id and an idle observer.
                        cardItem.articleData?.id?.let {
                            if (!loadObserver.isRunning()) {
                                baseBookmarkDaoContract.deleteBookmark(it, loadObserver)
                            }
                        }
                    }
                }
            } catch (exception: BookmarkException) {
                // postValue is used because this runs on coroutineDispatcher, which is IO by
                // default, rather than on the main thread.
                actionLiveData.postValue(
                    BookmarkAction.Error(
                        exception
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the delegated analytics manager and the DAO contract when the ViewModel is
        // cleared.
        sectionFeedAnalyticManager.close()
        baseBookmarkDaoContract.dispose()
    }

    fun setUIState(state: BookmarkUIState) {
        // The StateFlow ignores a value equal to the current one, so setting the same state twice
        // does not notify collectors again.
        mutableUiState.value = state
    }
}
