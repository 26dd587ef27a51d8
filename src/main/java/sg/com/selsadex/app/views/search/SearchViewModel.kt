package sg.com.selsadex.app.views.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import sg.com.selsadex.app.data.db.repo.search.SearchRepo
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.loginmodule.utils.addTo
import sg.com.selsadex.network.model.SearchCategory

/**
 * Holds the search screen state. Auto-complete results come in asynchronously and are written only
 * if no other view has been requested since.
 */
class SearchViewModel(
    private val analyticManager: SearchAnalyticManager,
    private val searchRepo: SearchRepo,
    searchKeyword: SearchKeyword?,
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider
) : ViewModel() {

    // region members

    private val disposables = CompositeDisposable()

    // Set when a search, result or category view is shown; cleared by the next auto-complete result requested after it
    private var suppressAutoComplete = false

    // Bumped when a search, result or category view is shown; auto-complete results from requests made before it are dropped
    private var stateVersion = 0

    private val viewState: SingleLiveEvent<SearchView.State> = SingleLiveEvent()

    // endregion

    // region constructor

    init {
        // The default view is set first so observers always have a state. A keyword passed in then
        // replaces it with a search view straight away.
        viewState.value = SearchView.State.DefaultView()
        searchKeyword?.let {
            search(it)
        }
    }

    // endregion

    // region common methods

    fun autoComplete(searchTerm: String) {
        // The config default is false, so auto-complete stays off unless the remote config turns
        // it on.
        val version = stateVersion
        if (realtimeDbConfigProvider.getFeatureEnableConfig("feature-auto-complete-search-enable", false)) {

            searchRepo.getSearchAutoComplete(searchTerm)
                .subscribe(Consumer {
                    // Results of requests made before the latest search, result or category view are
                    // dropped. Of the later ones the flag drops only one (the one the view's own
                    // setText triggers) and is then reset; the error path leaves it as it is.
                    if (version == stateVersion) {
                        if (!suppressAutoComplete) {
                            viewState.value = SearchView.State.AutoCompleteView(data = it)
                        }
                        suppressAutoComplete = false
                    }
                }, Consumer {
                    viewState.value = SearchView.State.Error(it)
                }).addTo(disposables)
        }
    }

    fun search(searchKeyword: SearchKeyword) {
        suppressAutoComplete = true
        stateVersion++
        viewState.value = SearchView.State.SearchView(searchKeyword)
    }

    fun setStateResultView() {
        suppressAutoComplete = true
        stateVersion++
        viewState.value = SearchView.State.ResultView()
    }

    fun loadSearchCategory(searchCategory: SearchCategory) {
        suppressAutoComplete = true
        stateVersion++
        viewState.value = SearchView.State.CategoryView(searchCategory)

        analyticManager.sendScreenView(keyword = searchCategory.keyword)
    }

    fun cancel() {
        viewState.value = SearchView.State.DefaultView()
    }

    fun clearSearchResults() {
        // This shows an empty auto-complete list, not the default view.
        viewState.value = SearchView.State.AutoCompleteView(emptyList())
    }

    // endregion

    // region LiveData observers

    fun observeLiveDataSearchViewState(lifecycle: LifecycleOwner, observer: Observer<SearchView.State>) {
        viewState.observe(lifecycle, observer)
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending auto-complete subscriptions from writing to viewState after the
        // view model is cleared.
        disposables.dispose()
    }
}
