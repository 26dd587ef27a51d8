/*
 * Runs history and category requests against SearchRepo and reports their outcome as
 * SearchHistoryAction values on one LiveData. Each request type has its own long-lived observer,
 * built with a success and an error action constructor, which posts results to actionLiveData. The
 * fragment observes that LiveData, and the observers are disposed when the ViewModel is cleared.
 */
package sg.com.selsadex.app.views.search.searchhistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.data.db.repo.search.SearchRepo
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.ClearHistoryObserver
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.LoadHistoryObserver
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.SearchCategoriesActionObserver

class SearchHistoryViewModel(private val searchRepo: SearchRepo) : ViewModel() {
    val actionLiveData = MutableLiveData<SearchHistoryAction>()
    /**
     * The same observer instance is reused for every request, which is what lets its running check
     * block overlapping calls.
     */
    private val loadHistoryObserver =
        LoadHistoryObserver(actionLiveData, SearchHistoryAction::LoadHistory, SearchHistoryAction::Error)
    private val clearHistoryObserver =
        ClearHistoryObserver(actionLiveData, SearchHistoryAction::ClearHistoryDone, SearchHistoryAction::Error)
    private val searchCategoriesObserver =
        SearchCategoriesActionObserver(actionLiveData, SearchHistoryAction::LoadSearchCategories, SearchHistoryAction::Error)

    fun loadHistory() {
        if (loadHistoryObserver.isRunning()) {
            return
        }
        // The value 6 is passed to the repository with the observer; a call made while a previous
        // load is still running is dropped.
        searchRepo.loadHistory(loadHistoryObserver, 6)
    }

    fun clearHistory() {
        if (clearHistoryObserver.isRunning()) {
            return
        }
        searchRepo.clearHistory(clearHistoryObserver)
        // ClearHistory is posted once the repository call returns, while ClearHistoryDone or Error
        // come through the observer.
        actionLiveData.value = SearchHistoryAction.ClearHistory()
    }

    /**
     * load Search Categories
     */
    fun loadSearchCategories() {
        searchRepo.getSearchCategories().subscribe(searchCategoriesObserver)
    }

    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<SearchHistoryAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    /**
     * Disposes the history, clear and category observers so they stop once this ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadHistoryObserver.dispose()
        clearHistoryObserver.dispose()
        searchCategoriesObserver.dispose()
    }
}
