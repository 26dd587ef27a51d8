/*
 * Drives the search screen by holding one SearchUiState in a StateFlow and replacing it with a
 * modified copy on each change. Screen events, typed text and sort changes arrive through the
 * public methods, and most end in performSearch. That method resets the result fields, saves the
 * query, reloads history and starts the first-page listing request. Coroutine jobs handle hot
 * keywords, debounced auto-complete, search and paging, and each collector is given this instance.
 * Rx calls for history and saving are added to a CompositeDisposable that is disposed in
 * onCleared, and analytics flags stop repeated "visible" events.
 */
package sg.com.selsadex.app.views.search

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.data.db.repo.search.SearchRepo
import sg.com.selsadex.app.data.source.remote.Pagination
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchFilter
import sg.com.selsadex.app.views.search.compose.SearchState
import sg.com.selsadex.app.views.search.compose.SearchUiState
import sg.com.selsadex.loginmodule.utils.addTo
import timber.log.Timber

/**
 * searchKeyword is the optional entry request: it can supply a query, a hint, preset hot keywords
 * and whether the search should start at once.
 */
class SearchViewModel2(
    private val analyticManager: SearchAnalyticManager,
    private val searchRepo: SearchRepo,
    searchKeyword: SearchKeyword?
) : ViewModel(), KoinComponent {

    /**
     * Internal rather than private, so it can be reached outside this class; every write here
     * replaces the value with a copy of the current state.
     */
    internal val _uiState = MutableStateFlow(
        sg.com.selsadex.app.views.search.compose.SearchUiState()
    )
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * Kept after init so onSearchPressed can fall back to its hint when the search box is blank.
     */
    private val initialKeyword = searchKeyword
    /**
     * Held so that a newer keystroke, a search or a cancel can stop a pending debounced
     * auto-complete request.
     */
    private var autoCompleteJob: Job? = null
    /**
     * Only one first-page search runs at a time, because performSearch and onCancelPressed cancel
     * this job before changing state.
     */
    private var searchJob: Job? = null
    /**
     * Holds the Rx subscriptions from saveSearch, loadHistory and clearHistory so they end
     * together in onCleared.
     */
    private val disposables = CompositeDisposable()

    // Set while a search has been started and not cancelled
    internal var isSearchPerformed = false

    // Track if analytics events have been sent
    private var isHotKeywordsVisibleSent = false
    /**
     * Cleared only by onCancelPressed, so the history-visible event is sent at most once per
     * cancel cycle.
     */
    private var isSearchHistoryVisibleSent = false
    /**
     * The query and result list last reported as visible; sendAutoCompleteVisibleEvent compares
     * against them, and setting them to null lets the same results be reported again.
     */
    private var lastAutoCompleteQuery: String? = null
    private var lastAutoCompleteResults: List<String>? = null

    /**
     * Runs on creation: it sends the screen view and starts loading history before any keyword
     * handling, so the history request is already running when a search reloads it.
     */
    init {
        analyticManager.sendScreenView()
        loadSearchHistory()

        // Handle initial search keyword
        searchKeyword?.let { keyword ->
            Timber.d(">>> SearchKeyword received: query='${keyword.query}', isManualSearch=${keyword.isManualSearch}, isCategoryKeyword=${keyword.isCategoryKeyword}, hotKeywords=${keyword.hotKeywords.size}")

            // Handle hot keywords first if provided
            if (keyword.hotKeywords.isNotEmpty()) {
                Timber.d(">>> Using provided hot keywords: ${keyword.hotKeywords.size} items")
                // Preset hot keywords replace the API request entirely, so no fetch happens in
                // this branch.
                _uiState.value = _uiState.value.copy(
                    hotKeywords = keyword.hotKeywords
                )
            } else {
                Timber.d(">>> No hot keywords provided, loading from API")
                viewModelScope.launch {
                    searchRepo.getBffSearchHotKeywords()
                        .collect(HotKeywordCollector(this@SearchViewModel2))
                }
            }

            // Only perform search if keyword should trigger search and has non-empty query
            if (keyword.isManualSearch && keyword.query.isNotBlank()) {
                Timber.d(">>> Performing search because isManualSearch=true and query is not blank")
                startSearch(keyword)
            } else {
                Timber.d(">>> Just setting search query, not performing search (query is blank or not manual search)")
                _uiState.value = _uiState.value.copy(searchQuery = keyword.query)
            }
        } ?: run {
            Timber.d(">>> No search keyword provided, loading hot keywords from API")
            // Initial load - get hot keywords
            viewModelScope.launch {
                searchRepo.getBffSearchHotKeywords()
                    .collect(HotKeywordCollector(this@SearchViewModel2))
            }
        }
    }

    fun handleEvent(
        event: SearchEvent,
        keyboardController: SoftwareKeyboardController? = null,
        focusManager: FocusManager? = null
    ) {
        when (event) {
            is SearchEvent.ClearHistoryClicked -> {
                // The history list is emptied only on success; on failure the old list stays and
                // the error is put into the state.
                searchRepo.clearHistory(object : SingleObserver<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        d.addTo(disposables)
                    }

                    override fun onSuccess(status: Boolean) {
                        _uiState.value = _uiState.value.copy(searchHistory = emptyList())
                    }

                    override fun onError(e: Throwable) {
                        _uiState.value = _uiState.value.copy(error = e)
                    }
                })
            }

            is SearchEvent.LoadMore -> {
                val currentState = _uiState.value
                val searchResults = currentState.searchResults
                // Paging needs a finished search with results, more pages flagged and no page
                // already loading; the isLoadingMore check stops a second tap from starting a
                // duplicate request.
                if (currentState.lastSearchedQuery.isNotBlank() &&
                    searchResults != null &&
                    currentState.hasMorePages &&
                    !currentState.isLoadingMore
                ) {
                    val pagination = searchResults.pagination
                    if (pagination != null) {
                        val nextPage = pagination.next
                        // A next of -1 means there is no next page. For example current=2,
                        // total=5, next=3 loads page 3, while current=5, total=5 stops here.
                        if (nextPage != -1 && pagination.current < pagination.total) {
                            Timber.d(">>> Loading more results for page: $nextPage")
                            // isLoadingMore is set before the request starts, so a LoadMore event
                            // that arrives before the result is ignored by the guard above.
                            _uiState.value =
                                _uiState.value.copy(isLoadingMore = true, hasLoadMoreError = false)

                            // The collector gets the results and query captured before the
                            // request, so later pages are tied to the search that was on screen
                            // when paging began.
                            viewModelScope.launch {
                                searchRepo.getBffSearchListing(
                                    searchTerm = currentState.lastSearchedQuery,
                                    order = currentState.currentSortType.name.lowercase(),
                                    page = nextPage
                                ).collect(
                                    LoadMoreResultsCollector(
                                        nextPage,
                                        searchResults,
                                        this@SearchViewModel2,
                                        currentState.lastSearchedQuery
                                    )
                                )
                            }
                        } else {
                            Timber.d(">>> No more pages to load: current=${pagination.current}, total=${pagination.total}, next=${nextPage}")
                        }
                    }
                } else {
                    Timber.d(">>> Cannot load more: query='${currentState.lastSearchedQuery}', hasResults=${searchResults != null}, hasMorePages=${currentState.hasMorePages}, isLoadingMore=${currentState.isLoadingMore}")
                }
            }

            is SearchEvent.Retry -> {
                // Hide keyboard when retry is requested
                keyboardController?.hide()

                val currentState = _uiState.value
                val lastSearchedQuery = currentState.lastSearchedQuery
                val currentSortType = currentState.currentSortType

                if (lastSearchedQuery.isNotBlank()) {
                    Timber.d(">>> Retrying search with query: '$lastSearchedQuery', currentSortType: $currentSortType")
                    // Use the same query that was last searched, preserving current filter
                    performSearch(
                        keyword = SearchKeyword(
                            query = lastSearchedQuery,
                            isManualSearch = true
                        ), sortType = currentSortType
                    )
                } else {
                    Timber.d(">>> Cannot retry search - no previous query available")
                }
            }

            is SearchEvent.HotKeywordClicked -> {
                // Clear keyboard and focus when hot keyword is clicked
                keyboardController?.hide()
                focusManager?.clearFocus()

                val currentHotKeywords = _uiState.value.hotKeywords
                // If the keyword is no longer in the list, indexOf returns -1 and the reported
                // position becomes 0; found items are reported from 1.
                val index = currentHotKeywords.indexOf(event.keyword)
                val position = index + 1
                analyticManager.sendHotKeywordClickEvent(
                    event.keyword, position
                )
                // Going through startSearch resets the sort to RELEVANCY for every hot keyword
                // search.
                startSearch(
                    SearchKeyword(
                        query = event.keyword, isCategoryKeyword = true
                    )
                )
            }

            is SearchEvent.HistoryItemClicked -> {
                // Clear keyboard and focus when history item is clicked
                keyboardController?.hide()
                focusManager?.clearFocus()

                val currentHistory = _uiState.value.searchHistory
                val index = currentHistory.indexOf(event.item)
                val position = index + 1
                analyticManager.sendSearchHistoryItemClickEvent(
                    event.item, position
                )
                // History items are searched as manual searches, which performSearch also saves
                // back into history.
                startSearch(
                    SearchKeyword(
                        query = event.item, isManualSearch = true
                    )
                )
            }

            is SearchEvent.AutoCompleteItemClicked -> {

            }

            is SearchEvent.ResultClicked -> {

            }
        }
    }

    /**
     * The query comes from the argument if given, otherwise from the search box, and then from the
     * entry hint if the box is blank. For example, an empty box with hint "news" searches "news".
     */
    fun onSearchPressed(query: String? = null, isManualSearch: Boolean = false) {
        val currentQuery = query ?: run {
            val queryFromUi = _uiState.value.searchQuery
            Timber.d(">>> onSearchPressed currentQuery '$queryFromUi'")
            queryFromUi.ifBlank {
                initialKeyword?.hint ?: ""
            }
        }

        Timber.d(">>> onSearchPressed called with query: '$currentQuery'")
        if (currentQuery.isNotBlank()) {
            // isManualSearch only chooses which analytics event is sent; the search itself is
            // always started as manual.
            if (isManualSearch) {
                analyticManager.sendManualKeywordSearchEvent(currentQuery)
            } else {
                analyticManager.sendAutoKeywordSearchEvent(currentQuery)
            }
            startSearch(
                SearchKeyword(
                    query = currentQuery, isManualSearch = true
                )
            )
        } else {
            Timber.d(">>> No query or hint available for search")
        }
    }

    fun onSearchQueryChanged(query: String) {
        Timber.d(">>> onSearchQueryChanged $query")
        val currentQuery = _uiState.value.searchQuery

        // Editing the text hides and empties auto-complete and lets the next results be reported
        // as visible again; setting the same text changes nothing else.
        if (currentQuery != query) {
            _uiState.value = _uiState.value.copy(
                searchQuery = query,
                showAutoComplete = false,
                autoCompleteResults = emptyList(),
                highlightKeywords = emptyList()
            )
            // Allow the autocomplete visible event to be sent again
            lastAutoCompleteQuery = null
            lastAutoCompleteResults = null
        } else {
            _uiState.value = _uiState.value.copy(searchQuery = query)
        }

        // Always cancel previous auto-complete job first
        autoCompleteJob?.cancel()

        val currentState = _uiState.value.searchState

        // Blank text clears auto-complete and returns before any request, and the pending job was
        // cancelled above.
        if (query.isBlank()) {
            clearAutoComplete()
            return
        }

        // No suggestions are requested while results are shown. Typing "ab" then "abc" within 300
        // ms cancels the first job, so only "abc" is sent.
        if (currentState !is sg.com.selsadex.app.views.search.compose.SearchState.Results) {
            // Debounce before requesting auto-complete
            autoCompleteJob = viewModelScope.launch {
                delay(300)
                searchRepo.getBffSearchAutoComplete(query)
                    .collect(AutoCompleteResultsCollector(query, this@SearchViewModel2))
            }
        }
    }

    /**
     * Has no effect before the first search, because there is no last query to search again.
     */
    fun onSortTypeChanged(sortType: sg.com.selsadex.app.views.search.compose.SearchFilter) {
        val lastQuery = _uiState.value.lastSearchedQuery
        if (lastQuery.isNotBlank()) {
            // Send analytics event
            val filterValue = when (sortType) {
                sg.com.selsadex.app.views.search.compose.SearchFilter.RELEVANCY -> "relevant"
                sg.com.selsadex.app.views.search.compose.SearchFilter.DATE -> "latest"
            }
            analyticManager.sendSearchFilterClickEvent(filterValue)

            _uiState.value = _uiState.value.copy(currentSortType = sortType)
            performSearch(
                SearchKeyword(
                    query = lastQuery, isManualSearch = true, filter = sortType
                ), sortType
            )
        }
    }

    /**
     * Every new search that does not come from a retry or a sort change starts with relevancy
     * order.
     */
    private fun startSearch(keyword: SearchKeyword) {
        performSearch(
            keyword, sortType = sg.com.selsadex.app.views.search.compose.SearchFilter.RELEVANCY
        )
    }

    /**
     * Cancels both jobs first, so a late auto-complete or an older search response cannot be
     * collected after the new search has reset the state.
     */
    private fun performSearch(
        keyword: SearchKeyword, sortType: sg.com.selsadex.app.views.search.compose.SearchFilter
    ) {
        Timber.d(">>> performSearch query='${keyword.query}', isManualSearch=${keyword.isManualSearch}, sortType=${sortType}")
        autoCompleteJob?.cancel()
        searchJob?.cancel()
        isSearchPerformed = true
        // Results are cleared and paging is reset to page 1 with no more pages, so LoadMore stays
        // blocked until the first page arrives.
        _uiState.value = _uiState.value.copy(
            searchQuery = keyword.query,
            lastSearchedQuery = keyword.query,
            searchState = sg.com.selsadex.app.views.search.compose.SearchState.Results,
            showAutoComplete = false,
            error = null,
            isLoading = true,
            searchResults = null,
            currentSortType = sortType,
            isLoadingMore = false,
            currentPage = 1,
            hasMorePages = false,
            hasLoadMoreError = false
        )

        // The query is saved before history reloads, but both run at the same time, so the
        // reloaded list may or may not include this query yet.
        searchRepo.saveSearch(keyword.query).addTo(disposables)
        loadSearchHistory()

        searchJob = viewModelScope.launch {
            searchRepo.getBffSearchListing(
                searchTerm = keyword.query,
                order = sortType.name.lowercase(),
                page = 1
            ).collect(SearchResultsCollector(keyword, this@SearchViewModel2))
        }
    }

    // First page reports a screen view, later pages a virtual page view
    internal fun sendSearchAnalytics(query: String, pagination: Pagination?) {
        if (pagination != null && pagination.current > 0) {
            if (pagination.current == 1) {
                analyticManager.sendScreenView(query)
                return
            }
            analyticManager.sendScreenViewForVirtualPageView(query, pagination.current - 1)
        }
    }

    private fun loadSearchHistory() {
        Timber.d(">>> Loading search history...")
        _uiState.value = _uiState.value.copy(isLoadingHistory = true)

        // At most 6 entries are requested, and blank queries are then removed, so fewer than 6 may
        // be shown.
        searchRepo.loadHistory(object : SingleObserver<List<SearchItem>> {
            override fun onSubscribe(d: Disposable) {
                d.addTo(disposables)
            }

            override fun onSuccess(history: List<SearchItem>) {
                // Map the history objects to their query strings
                val queryHistory = history.map { it.query }.filter { it.isNotBlank() }
                Timber.d(">>> Search history loaded: ${queryHistory.size} items")
                _uiState.value = _uiState.value.copy(
                    searchHistory = queryHistory, isLoadingHistory = false
                )
            }

            // On failure the history is shown as empty and the loading flag is still cleared, so
            // the screen does not stay in a loading state.
            override fun onError(e: Throwable) {
                Timber.e(e, ">>> Error loading search history")
                _uiState.value = _uiState.value.copy(
                    searchHistory = emptyList(), isLoadingHistory = false
                )
            }
        }, limit = 6)
    }

    /**
     * Internal rather than private, so it can also be called outside this class; it clears the
     * visible-event memory together with the overlay.
     */
    internal fun clearAutoComplete() {
        Timber.d(">>> clearAutoComplete: hiding autocomplete overlay")
        lastAutoCompleteQuery = null
        lastAutoCompleteResults = null
        _uiState.value = _uiState.value.copy(
            showAutoComplete = false, autoCompleteResults = emptyList(), highlightKeywords = emptyList()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The coroutine jobs need no cancelling here, because viewModelScope is cancelled when the
        // ViewModel is cleared.
        disposables.dispose()
    }

    /**
     * Returns to the default screen and resets the analytics flags, so hot keyword and history
     * visible events can be sent again.
     */
    fun onCancelPressed() {
        isHotKeywordsVisibleSent = false
        isSearchHistoryVisibleSent = false
        lastAutoCompleteQuery = null
        lastAutoCompleteResults = null

        // Cancel all ongoing jobs
        autoCompleteJob?.cancel()
        searchJob?.cancel()

        // Reset search state to default
        _uiState.value = _uiState.value.copy(
            searchQuery = "",
            lastSearchedQuery = "",
            searchState = sg.com.selsadex.app.views.search.compose.SearchState.Default,
            showAutoComplete = false,
            autoCompleteResults = emptyList(),
            highlightKeywords = emptyList(),
            searchResults = null,
            isLoading = false,
            error = null
        )
        isSearchPerformed = false

        // Reload search history to get fresh data
        loadSearchHistory()

        Timber.d(">>> Cancel pressed - reset to default state and cancelled all jobs")
    }

    /**
     * Nothing is sent and the flag stays unset while the list is empty, so a later call after the
     * keywords load can still send the event.
     */
    fun sendHotKeywordsVisibleEvent() {
        if (!isHotKeywordsVisibleSent) {
            val hotKeywords = _uiState.value.hotKeywords
            if (hotKeywords.isNotEmpty()) {
                analyticManager.sendHotKeywordsVisibleEvent(hotKeywords)
                isHotKeywordsVisibleSent = true
            }
        }
    }

    fun sendSearchHistoryVisibleEvent() {
        if (!isSearchHistoryVisibleSent) {
            val searchHistory = _uiState.value.searchHistory
            if (searchHistory.isNotEmpty()) {
                analyticManager.sendSearchHistoryVisibleEvent(searchHistory)
                isSearchHistoryVisibleSent = true
            }
        }
    }

    /**
     * Sends the event only when the query or the result list differs from the last report, and
     * compares lists by their contents.
     */
    fun sendAutoCompleteVisibleEvent(results: List<String>) {
        val currentQuery = _uiState.value.searchQuery
        if (lastAutoCompleteQuery != currentQuery || lastAutoCompleteResults != results) {
            analyticManager.sendAutoCompleteArticleVisibleEvent(results)
            lastAutoCompleteQuery = currentQuery
            lastAutoCompleteResults = results
        }
    }

    fun sendAutoCompleteClickEvent(title: String, position: Int) {
        analyticManager.sendAutoCompleteArticleClickEvent(
            title, position
        )
    }

    /**
     * Any state other than Show, including hidden or unknown ones, marks the player as not
     * visible.
     */
    fun updatePodcastPlayerVisibility(visibilityState: PodcastPlayerVisibilityState) {
        _uiState.value = _uiState.value.copy(
            isPodcastPlayerVisible = visibilityState is PodcastPlayerVisibilityState.Show
        )
    }
}
