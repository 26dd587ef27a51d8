/*
 * Holds the article list for one section and exposes it as a StateFlow of ArticleListUiState.
 * Construction records the section, replaces a section that has no feed with its first subsection,
 * and starts the first load. onSegmentSelected and refreshData reset the page counter and start a
 * new load. Each load cancels the one before it, then applies the repository's Loading, Error and
 * Success emissions to the shared articles list and the UI state. sendAnalytic sends a delayed
 * screen view but skips its first call when the parent is a trending section.
 */
package sg.com.selsadex.app.views.bnavigation.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.analytic.SectionFeedAnalyticManager
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.app.data.repository.ArticleRepository
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.Section2 as Section
import sg.com.selsadex.app.data.source.remote.toArticleListItem
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import timber.log.Timber

class ArticleListViewModel(
    private val isTablet: Boolean,
    private val articleRepository: ArticleRepository,
    var currentSection: Section
) :
    ViewModel(), KoinComponent {

    private val analyticHelper: AnalyticHelper by inject()
    private val sectionFeedAnalyticManager: SectionFeedAnalyticManager by inject()
    private val sectionFeedTrackerUseCase: SectionFeedTrackerUseCase by inject()

    /**
     * Backing list shared by the loads and getAllArticlesInArticleInfo; a Success replaces its
     * contents on page 1 and appends to them otherwise.
     */
    private val articles: MutableList<ArticleListItem> = mutableListOf()
    private val _uiState = MutableStateFlow(ArticleListUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Set to 1 before each fresh load and to 2 after any Success, so only a newly started load
     * clears the list.
     */
    private var currentPage = 1
    /**
     * Set only in init, when the given section has no feed; otherwise it stays null and
     * sendAnalytic pushes no parent name.
     */
    private var parentSection: Section? = null
    /**
     * Lets sendAnalytic skip exactly one call, the first, when the parent is a trending section.
     */
    private var trendingAnalyticSent = false
    private var nextPageParameter: String? = null
    private var loadJob: Job? = null

    init {
        sectionFeedTrackerUseCase.saveCurrentSection(currentSection.name)
        // Precondition: a section with an empty feed must have at least one subsection, because
        // first() throws on an empty list.
        if (currentSection.feed.isEmpty()) {
            parentSection = currentSection
            // a section without its own feed shows its first subsection
            currentSection = currentSection.subsection.first()
        }
        getArticlesByPath(currentSection.feed, false)
    }

    private fun getArticlesByPath(
        sectionPath: String,
        isPullToRefresh: Boolean
    ) {
        Timber.d(
            "getArticlesByPath path: $sectionPath isPullToRefresh $isPullToRefresh"
        )
        // Cancelling the previous job stops its collection, so a slower response for an earlier
        // section cannot overwrite the state of the newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            articleRepository.getArticleListByPath(sectionPath).onEach { state ->
                when (state) {
                    is Resource.Loading -> {
                        Timber.d("getArticlesByPath Resource.Loading")
                        // During a pull-to-refresh the old items stay visible while loading and
                        // are cleared only when the Success arrives.
                        if (currentPage == 1) {
                            if (!isPullToRefresh)
                                articles.clear()
                        }
                        _uiState.update {
                            it.copy(articleListItems = articles, isRefreshing = true, error = null)
                        }
                    }

                    is Resource.Error -> {
                        Timber.d(
                            "getArticlesByPath Resource.Error throwable ${state.throwable}"
                        )
                        Timber.d(
                            "getArticlesByPath Resource.Error message ${state.message}"
                        )
                        _uiState.update {
                            // Keeps the current articleListItems, so the error is shown alongside
                            // whatever was already loaded.
                            it.copy(isRefreshing = false, error = state.throwable)
                        }
                    }

                    is Resource.Success -> {
                        Timber.d("getArticlesByPath Resource.Success")
                        delay(500)
                        // Null data gives an empty list, which on page 1 leaves the screen with no
                        // articles.
                        val result = state.data?.toArticleListItem(isTablet) ?: emptyList()

                        if (currentPage == 1) {
                            articles.clear()
                        }

                        articles.addAll(
                            result
                        )

                        _uiState.update {
                            // A copy is published, so later clears or appends to articles do not
                            // change a state that was already emitted.
                            it.copy(articleListItems = articles.toList(), isRefreshing = false, error = null)
                        }
                        // Any later Success on this flow appends instead of replacing, until a new
                        // load resets the counter.
                        currentPage = 2
                        state.data?.pagination?.nextPageParameter?.let {
                            nextPageParameter = it
                        }
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Maps the held articles to ArticleInfo in list order; for example, externalUrl "" with url
     * "/a" gives url "/a".
     */
    fun getAllArticlesInArticleInfo(): List<ArticleInfo> {
        return buildList {
            for (article in articles) {
                // The external URL wins when it is non-empty.
                add(
                    ArticleInfo(
                        id = article.id,
                        url = article.externalUrl.ifEmpty { article.url },
                        sectionName = article.sectionName,
                        title = article.title
                    )
                )
            }
        }
    }

    fun isTrendingPage(sectionName: String): Boolean {
        // Matches only these two exact names, so any other spelling, or added whitespace, counts
        // as not trending.
        return sectionName == "热门" || sectionName == "熱門"
    }

    fun onSegmentSelected(selectedSection: Section) {
        // Reselecting the same section still reloads the feed but neither closes the analytic
        // manager nor sends a new screen view.
        if (selectedSection.name != currentSection.name) {
            currentSection = selectedSection
            sectionFeedAnalyticManager.close()
            sendAnalytic()
        }
        currentPage = 1
        getArticlesByPath(selectedSection.feed, false)
    }

    fun refreshData() {
        currentPage = 1
        getArticlesByPath(currentSection.feed, true)
    }

    fun sendAnalytic() {
        // With a trending parent, the first call only sets the flag and returns, and every later
        // call sends. With any other parent, or none, every call sends.
        if (parentSection?.name?.let { isTrendingPage(it) } == true &&
            trendingAnalyticSent == false
        ) {
            trendingAnalyticSent = true
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            // After the one-second delay, the parent name is pushed only while chapter1 is blank
            // and only when a parent exists.
            if (analyticHelper.chapter1.isBlank()) {
                // push parent section
                parentSection?.name?.let { analyticHelper.push(it) }
            }
            // currentSection is read after the delay, so switching sections within that second
            // reports the newer name.
            sectionFeedAnalyticManager.sendScreenView(TaggingParam(currentSection.name))
        }
    }
}
