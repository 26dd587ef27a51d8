/*
 * Defines what the search results fragment drives: inflating the layout, taking filter, paging and
 * feed click listeners, showing the search term and ad visibility, and switching display states.
 * Each SearchFilter is tied to a radio button id, and State covers loading, errors, finished
 * results and section feeds, while bookmark states come through the inherited BookmarkState.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.Section

interface SearchResultView : BookmarkState {

    /**
     * value holds the radio button resource id, so an implementation can map a checked button back
     * to its filter.
     */
    enum class SearchFilter(val value: Int) {
        RECENCY(R.id.radioSearchRecent),
        RELEVANCY(R.id.radioSearchRelevance)
    }

    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun setSearchFilterCheckedListener(onCheckedListener: OnSearchFilterChangedListener)

    fun setAdapter(adapter: FeedAdapter)

    fun setSectionFeedListener(onSectionFeedViewListener: OnSectionFeedViewListener)

    fun setFeedAdapterClickListener(
        feedAdapterClickListener: OnFeedAdapterClickListener,
        feedAdapterChildClickListener: OnFeedAdapterChildClickListener
    )

    /**
     * hideSearchWord and setupStockName default to doing nothing, so implementations override them
     * only when they need them.
     */
    fun hideSearchWord() {}

    /**
     * Sealed, so a when over these four subclasses needs no else branch.
     */
    @StabilityInferred(parameters = 0)
    sealed class State {
        @StabilityInferred(parameters = 0)
        class Error(val context: Context, val ex: Throwable): State()

        @StabilityInferred(parameters = 0)
        class SearchComplete(val list: List<FeedData>): State()

        @StabilityInferred(parameters = 0)
        class LoadingView: State()

        @StabilityInferred(parameters = 0)
        class SectionFeeds(val section: Section): State()
    }

    fun changeState(state: State)

    /**
     * Only delegates to BookmarkState's default, keeping that version callable beside the local
     * changeState overload.
     */
    override fun changeState(state: BookmarkState.State) {
        super.changeState(state)
    }

    fun setupStockName(name: String) {}

    fun setSearchTerm(term: String)

    fun setViewVisibleForAdsRequest(viewVisible: Boolean)

}
