/*
 * Runs history and category requests against SearchRepo and turns every result into a
 * SearchHistoryAction on one LiveData. Three observers are built once; each maps success to its
 * own action and failure to Error, and all three are disposed in onCleared. The fragment registers
 * through observeLiveDataAction and then calls the load methods.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.appbt.data.db.repo.search.SearchRepo
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.ClearHistoryObserver
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.LoadHistoryObserver
import sg.com.selsadex.appbt.views.search.searchhistory.rxobservers.SearchCategoriesActionObserver

class SearchHistoryViewModel(private val repoSearch: SearchRepo) : ViewModel() {

    val actionLiveData = MutableLiveData<SearchHistoryAction>()

    private val loadHistoryObserver =
        LoadHistoryObserver(actionLiveData, SearchHistoryAction::LoadHistory, SearchHistoryAction::Error)
    private val clearHistoryObserver =
        ClearHistoryObserver(actionLiveData, SearchHistoryAction::ClearHistoryDone, SearchHistoryAction::Error)
    private val searchCategoriesObserver = SearchCategoriesActionObserver(
        actionLiveData, SearchHistoryAction::LoadSearchCategories, SearchHistoryAction::Error
    )


    fun clearHistory() {
        // While a clear is still running, another call does nothing.
        if (clearHistoryObserver.isRunning()) return
        repoSearch.clearHistory(clearHistoryObserver)
        // ClearHistory is set once the repo has been given the observer; the later
        // ClearHistoryDone comes from clearHistoryObserver.
        actionLiveData.value = SearchHistoryAction.ClearHistory()
    }

    fun loadHistory() {
        if (loadHistoryObserver.isRunning()) return
        repoSearch.loadHistory(loadHistoryObserver, 6)
    }


    fun observeLiveDataAction(lifecycle: LifecycleOwner, observer: Observer<SearchHistoryAction>) {
        actionLiveData.observe(lifecycle, observer)
    }

    /**
     * Disposing the observers ends their subscriptions, so pending repo work stops posting to
     * actionLiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadHistoryObserver.dispose()
        clearHistoryObserver.dispose()
        searchCategoriesObserver.dispose()
    }

    fun loadSearchCategories() {
        // Unlike the other two requests, there is no running check; the repo's stream is
        // subscribed with the single shared searchCategoriesObserver.
        repoSearch.getSearchCategories().subscribe(searchCategoriesObserver)
    }

}
