/*
 * Declares the contract of a search screen that is also a podcast player view: callers drive it by
 * passing one State per screen mode to changeState, and getKeyword builds search keywords whose
 * defaults are non-category, not manually searched and sorted by relevancy.
 */
package sg.com.selsadex.appbt.views.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.model.SearchKeyword
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.app.views.search.listeners.OnViewListener
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.platformdata.models.network.Section

interface SearchView : PodcastPlayerView {

    /**
     * Each subclass is one screen mode; the modes with a payload carry the keyword, auto-complete
     * entries, category or failure that the mode shows.
     */
    sealed class State {
        class DefaultView : State()

        class ResultView : State()

        class SearchKeywordView(val searchKeyword: SearchKeyword) : State()

        class AutoCompleteView(val data: List<SearchAutoCompleteData>) : State()

        class CategoryView(val searchCategory: SearchCategory) : State()

        class Error(val ex: Throwable) : State()
    }

    /**
     * The annotation on the getter requires implementations to return an Android resource id.
     */
    @get:IdRes
    val viewPlayerHostFragmentId: Int

    fun setup(activity: BaseActivity)

    fun startFeedFragment(section: Section)

    fun setOnViewListener(listener: OnViewListener)

    fun changeState(state: State)

    fun inflate(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View?

    fun setFragmentManager(supportFragmentManager: FragmentManager)

    fun getKeyword(
        searchKey: String,
        isCategoryKeyword: Boolean = false,
        isManuallySearched: Boolean = false,
        filter: SearchResultView.SearchFilter = SearchResultView.SearchFilter.RELEVANCY
    ): SearchKeyword
}
