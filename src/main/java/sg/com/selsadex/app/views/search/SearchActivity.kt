/*
 * Builds the search screen and wires its parts together. The launching intent may carry a
 * SearchKeyword. That keyword is handed to the SearchViewModel resolved from the activity's Koin
 * scope. The view is resolved from the same scope, then inflated, set up and connected to that
 * view model through a listener and a state observer. The podcast player is created and its
 * visibility is observed. onDestroy detaches the podcast listener before the activity is torn
 * down.
 */
package sg.com.selsadex.app.views.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.eventbus.viewModel.VisibleScreenEventsVM
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.utils.service.CoverStateObserver
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastPlayerVisibilityObserver
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.app.views.search.listeners.SearchViewListener
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen

class SearchActivity : BaseActivity() {

    /**
     * Renames the generated private getter so it does not clash on the JVM with the public
     * getSearchView() below.
     */
    @get:JvmName("searchViewLazy")
    private val searchView: SearchView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    fun getSearchView(): SearchView {
        return searchView
    }

    private lateinit var vmSearch: SearchViewModel
    private val podcastVM by viewModel<PodcastVM>()
    private val visibleScreenEventsVM by viewModel<VisibleScreenEventsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parameters lambda passes the intent's keyword, or null when the screen was opened
        // without one. vmSearch must be assigned here, before the listener and observer below use
        // it.
        vmSearch = resolveViewModel(
            SearchViewModel::class, viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(intent?.getParcelableExtra<SearchKeyword>(
                KEY_SEARCH_KEYWORD)) }
        )
        // The inflated root becomes the content view first; every later call on the search view
        // follows it.
        setContentView(getSearchView().inflate(layoutInflater, null, savedInstanceState))
        getSearchView().setup(this)
        getSearchView().setOnViewListener(SearchViewListener(this, vmSearch))
        // The search view state is observed for the activity's lifecycle.
        vmSearch.observeLiveDataSearchViewState(this, CoverStateObserver(this, 12))
        // The fragment manager is handed over before the podcast player is created.
        getSearchView().setFragmentManager(supportFragmentManager)
        getSearchView().createPodcastPlayer()
        podcastVM.setup()
        podcastVM.observePodcastPlayerVisibilityState(
            this,
            PodcastPlayerVisibilityObserver(getSearchView())
        )
        visibleScreenEventsVM.sendVisibleScreen(VisibleScreen.SearchActivity)
    }

    override fun onDestroy() {
        // Removes the listener before super.onDestroy so it is gone before the activity finishes
        // destroying.
        podcastVM.removeListener()
        super.onDestroy()
    }
    companion object {
        const val KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD"

        /**
         * The extra is added only when a keyword is given, so onCreate then reads null.
         */
        fun startActivity(context: Context, searchKeyword: SearchKeyword? = null) {
            context.startActivity(Intent(context, SearchActivity::class.java)
                .apply {
                    searchKeyword?.let {
                        putExtra(KEY_SEARCH_KEYWORD, it)
                    }
                }
            )
        }
    }
}
