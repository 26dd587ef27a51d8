package sg.com.selsadex.appbt.views.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import sg.com.selsadex.appbt.data.db.repo.search.SearchRepo
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.views.search.SearchAnalyticManager
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.loginmodule.utils.addTo
import sg.com.selsadex.network.model.SearchCategory

class SearchViewModel(
    private val analyticManager: SearchAnalyticManager,
    private val searchRepo: SearchRepo,
    searchKeyword: SearchKeyword?,
    private val realtimeDbConfigProvider: RealtimeDbConfigProvider
) : ViewModel() {
    /**
     * Starts in DefaultView, so the first observer gets the empty search screen.
     */
    private val liveState = SingleLiveEvent<SearchView.State>().apply {
        value = SearchView.State.DefaultView()
    }
    private val disposables = CompositeDisposable()

    // Set after an explicit state change; cleared by the next auto-complete result requested after it
    private var suppressNextResult: Boolean = false

    // Bumped on each explicit state change; auto-complete results from requests made before it are dropped
    private var stateVersion: Int = 0

    /**
     * With a keyword passed in, the state becomes SearchKeywordView before anyone can observe it.
     */
    init {
        searchKeyword?.let {
            search(it)
        }
    }
    fun search(searchKeyword: SearchKeyword) {
        // An auto-complete response still in flight must not overwrite the keyword view.
        suppressNextResult = true
        stateVersion++
        liveState.value = SearchView.State.SearchKeywordView(searchKeyword)
    }

    fun loadSearchCategory(searchCategory: SearchCategory) {
        suppressNextResult = true
        stateVersion++
        liveState.value = SearchView.State.CategoryView(searchCategory)

        analyticManager.sendScreenView(
            searchCategory.keyword
        )
    }

    fun setStateResultView() {
        suppressNextResult = true
        stateVersion++
        liveState.value = SearchView.State.ResultView()
    }

    /**
     * The suppress flag is not set here, so a pending auto-complete result can still replace
     * DefaultView.
     */
    fun cancel() {
        liveState.value = SearchView.State.DefaultView()
    }

    fun observeLiveDataSearchViewState(lifecycle: LifecycleOwner, observer: Observer<SearchView.State>) {
        liveState.observe(lifecycle, observer)
    }
    /**
     * Emits an empty AutoCompleteView, not DefaultView.
     */
    fun clearSearchResults() {
        liveState.value = SearchView.State.AutoCompleteView(emptyList())
    }

    fun autoComplete(searchTerm: String) {
        // If the config flag is off, no request is made and the state does not change.
        val version = stateVersion
        if (realtimeDbConfigProvider.getFeatureEnableConfig(
                "feature-auto-complete-search-enable", false
            )
        )
            searchRepo.getSearchAutoComplete(searchTerm)
                .subscribe({
                    // Results of requests made before the latest explicit state change are dropped.
                    // Of the later ones exactly one (the one the view's own setText triggers) is
                    // dropped, then the flag is cleared. An error leaves the flag set.
                    if (version == stateVersion) {
                        if (!suppressNextResult)
                            liveState.value = SearchView.State.AutoCompleteView(it)
                        suppressNextResult = false
                    }
                }, {
                    liveState.value = SearchView.State.Error(it)
                }).addTo(disposables)
    }

    /**
     * Disposing stops pending requests from writing to liveState after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
