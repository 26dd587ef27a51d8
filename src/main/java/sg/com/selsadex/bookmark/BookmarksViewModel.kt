/*
 * Backs the bookmarks screen: bookmark load and delete requests go to the DAO, each with the same
 * shared BookmarksLoadObserver as callback, and that observer is built on the action LiveData and
 * the data store. List cells read their data back from the data store through the FeedDataProvider
 * methods. Analytics calls go to the two delegates. A separate StateFlow holds the screen state,
 * which callers set from outside.
 */
package sg.com.selsadex.bookmark

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sg.com.selsadex.app.analytic.SectionFeedAnalyticManager
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bookmark.observers.BookmarkActionObserver
import sg.com.selsadex.ui.bookmark.observers.BookmarksLoadObserver
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.bookmarks.BaseBookmarkDaoContract
import sg.com.selsadex.platformdata.bookmarks.BookmarkAction
import sg.com.selsadex.platformdata.bookmarks.BookmarkException
import sg.com.selsadex.platformdata.interfaces.FeedDataProvider
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.bookmark.CanBookmarkUseCase

/**
 * Both delegates declare the carousel and more-content events, so the class overrides them to
 * choose the click listener.
 */
class BookmarksViewModel(
    val bookmarkDao: BaseBookmarkDaoContract,
    private val bookmarkDataStore: BookmarkDataStore,
    private val sectionFeedAnalyticManager: SectionFeedAnalyticManager,
    private val analyticClickListener: OnAnalyticClickedListener,
    private val canBookmarkUseCase: CanBookmarkUseCase,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(),
    FeedDataProvider,
    OnBookmarksListener,
    OnAnalyticClickedListener by analyticClickListener,
    SectionFeedAnalyticManager by sectionFeedAnalyticManager {
    /**
     * Carries load and delete outcomes, plus errors posted from onBookmarkClick, to whatever
     * observeLoadBookmarksLiveData registers.
     */
    private val bookmarkActionLiveData = MutableLiveData<BookmarkAction>()
    /**
     * A single instance serves every DAO call, so its isRunning flag gates all load and delete
     * requests together.
     */
    private val bookmarksLoadObserver = BookmarksLoadObserver(
        bookmarkActionLiveData,
        bookmarkDataStore
    )

    /**
     * Starts as Loading and changes only through setUIState.
     */
    private val mutableUiState = MutableStateFlow<BookmarkUIState>(BookmarkUIState.Loading)

    val uiState: StateFlow<BookmarkUIState> = mutableUiState.asStateFlow()

    init {
        // Sent once per ViewModel instance, not on each reload.
        sectionFeedAnalyticManager.sendScreenView(TaggingParam(ScreenName.BOOKMARK.value))
    }

    override fun onCleared() {
        super.onCleared()
        sectionFeedAnalyticManager.close()

        // Runs after the analytics manager is closed, when the ViewModel is cleared.
        bookmarkDao.dispose()
    }

    // A null abVariantData is passed on as the text "null".
    override fun sendCarouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String
    ) {
        analyticClickListener.sendCarouselSwiped(position, abVariantData.toString(), clickCategory, title)
    }

    // A null abVariantData is passed on as the text "null".
    override fun sendCarouselClicked(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String
    ) {
        analyticClickListener.sendCarouselClicked(position, abVariantData.toString(), clickCategory, title)
    }

    // Both delegates declare these; the click listener answers them, as it does the carousel clicks above.
    override fun sendCarouselSwiped(position: Int) = analyticClickListener.sendCarouselSwiped(position)

    override fun sendMoreContentClicked(cardData: FeedData, position: Int) =
        analyticClickListener.sendMoreContentClicked(cardData, position)

    fun observeLoadBookmarksLiveData(
        lifecycleOwner: LifecycleOwner,
        observer: BookmarkActionObserver
    ) {
        // The observer is bound to lifecycleOwner, so LiveData removes it when that owner is
        // destroyed.
        bookmarkActionLiveData.observe(lifecycleOwner, observer)
    }

    fun deleteBookmarks(selectedBookmarkIdForRemoval: List<String>) {
        // An empty list or a request still in progress makes this a no-op. The dropped request is
        // not queued for later.
        if (selectedBookmarkIdForRemoval.isNotEmpty() &&
            !bookmarksLoadObserver.isRunning()
        ) {
            bookmarkDao.deleteBookmarks(
                selectedBookmarkIdForRemoval,
                bookmarksLoadObserver
            )
        }
    }

    private fun deleteBookmark(cardItem: CardItem) {
        // Cards with no article data or no id are skipped silently.
        val id = cardItem.articleData?.id ?: return
        if (!bookmarksLoadObserver.isRunning()) {
            bookmarkDao.deleteBookmark(id, bookmarksLoadObserver)
        }
    }

    fun loadBookMarks() {
        // A load requested while another request is still running is dropped, not retried.
        if (!bookmarksLoadObserver.isRunning()) {
            bookmarkDao.loadBookMarks(bookmarksLoadObserver)
        }
    }

    override fun getArticles(): List<ArticleInfo> = bookmarkDataStore.getArticles()

    override fun getCardItem(
        parentPosition: Int,
        childPosition: Int
    ): CardItem? =
        bookmarkDataStore.getCardItem(
            parentPosition,
            childPosition
        )

    /**
     * Returns null when the data store has nothing for that position.
     */
    override fun getFeedData(parentPosition: Int): FeedData? = bookmarkDataStore.findData(parentPosition)

    override fun onBookmarkClick(
        parentPosition: Int,
        childPosition: Int
    ) {
        // Runs on the injected dispatcher, which is IO by default. Exceptions other than
        // BookmarkException are not caught here.
        viewModelScope.launch(coroutineDispatcher) {
            try {
                // Deletes the bookmark at parentPosition once deletion is allowed.
                canBookmarkUseCase.canExecuteBookmarkDeletion {
                    // childPosition is ignored, and the card at child 0 of the parent is the one
                    // removed. For example, onBookmarkClick(3, 2) deletes the card at (3, 0).
                    getCardItem(parentPosition, 0)?.let { deleteBookmark(it) }
                }
            } catch (exception: BookmarkException) {
                // postValue is used because this runs off the main thread.
                bookmarkActionLiveData.postValue(BookmarkAction.Error(exception))
            }
        }
    }

    fun setUIState(state: BookmarkUIState) {
        // StateFlow drops a value equal to the current one, so setting the same state twice emits
        // only once.
        this.mutableUiState.value = state
    }
}
