/*
 * Backs the bookmarks screen as a FeedDataProvider, serving articles, cards and feed data from
 * BookmarkDataStore, and drives loading and deleting bookmarks through the DAO. A single
 * BookmarksLoadObserver receives both load and delete results, so its isRunning flag blocks a load
 * or delete while another is pending. Results and errors reach the screen through a LiveData,
 * whereas uiState is a separate StateFlow that starts at Loading and changes only via setUIState.
 * A screen view is sent on creation and the analytics manager is closed when the ViewModel is
 * cleared.
 */
package sg.com.selsadex.appbt.views.bookmarks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BaseBookmarkDaoImpl
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.BookmarkException
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.appbt.views.bnavigation.FeedDataProvider
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedAnalyticManager
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkUIState
import sg.com.selsadex.appbt.views.bookmarks.usecases.CanBookmarkUseCase
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarksViewModel(
    private val baseBookmarkDaoImpl: BaseBookmarkDaoImpl,
    private val bookmarkDataStore: BookmarkDataStore,
    private val analyticManager: SectionFeedAnalyticManager,
    private val onAnalyticClickedListener: OnAnalyticClickedListener,
    private val canBookmarkUseCase: CanBookmarkUseCase,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), FeedDataProvider, OnBookmarksListener,
    OnAnalyticClickedListener by onAnalyticClickedListener {

    /**
     * Filled by loadObserver with load and delete results, and by onBookmarkClick with exception
     * errors.
     */
    private val bookmarkActionLiveData = MutableLiveData<BookmarkAction>()
    private val loadObserver = BookmarksLoadObserver(bookmarkActionLiveData, bookmarkDataStore)

    fun observeLoadBookmarksLiveData(lifecycleOwner: LifecycleOwner, observer: BookmarkActionObserver) {
        bookmarkActionLiveData.observe(lifecycleOwner, observer)
    }

    fun loadBookMarks() {
        // Skipping while busy avoids handing the same observer a second subscription.
        if (!loadObserver.isRunning) {
            baseBookmarkDaoImpl.loadBookMarks(loadObserver)
        }
    }

    init {
        analyticManager.sendScreenView(AnalyticManager.ScreenName.BOOKMARK.value)
    }

    private val mutableUiState = MutableStateFlow<BookmarkUIState>(BookmarkUIState.Loading)
    val uiState = mutableUiState.asStateFlow()


    override fun onCleared() {
        super.onCleared()
        analyticManager.close()
    }

    fun setUIState(uiState: BookmarkUIState) {
        mutableUiState.value = uiState
    }

    override fun getArticles(): List<ArticleInfo> {
        return bookmarkDataStore.getArticles()
    }

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return bookmarkDataStore.getCardItem(parentPosition, childPosition)
    }

    override fun getFeedData(parentPosition: Int): FeedData? {
        return bookmarkDataStore.findData(parentPosition)
    }

    /**
     * Runs on coroutineDispatcher, IO by default, so errors go out with postValue rather than
     * value. Any BookmarkException thrown inside the try is posted as an Error action. The card is
     * looked up by parentPosition only.
     */
    override fun onBookmarkClick(parentPosition: Int, childPosition: Int) {
        viewModelScope.launch(coroutineDispatcher) {
            try {
                canBookmarkUseCase.canExecuteBookmarkDeletion {
                    bookmarkDataStore.getCardItem(parentPosition)?.let { item ->
                        item.articleData?.let {
                            // The bookmark analytics event is sent even when the delete below is
                            // skipped because the observer is busy.
                            analyticManager.sendBookmark(it,true)
                        }
                        if (!loadObserver.isRunning && item.articleData?.id != null) {
                            // The !! holds because the id was checked non-null just above; the
                            // result arrives through loadObserver like a load does.
                            baseBookmarkDaoImpl.deleteBookmark(item.articleData?.id!!, loadObserver)
                        }
                    }
                }
            } catch (exception: BookmarkException) {
                bookmarkActionLiveData.postValue(BookmarkAction.Error(exception))
            }
        }
    }
}
