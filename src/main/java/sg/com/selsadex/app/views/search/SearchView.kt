/*
 * Defines the contract the search screen's view exposes to its activity and listeners. It also
 * plays the podcast player view role. A screen mode is picked by passing a State variant to
 * changeState, and each variant carries just the data that mode needs. getKeyword turns a raw
 * search string into a SearchKeyword. Its defaults can be replaced by implementations.
 */
package sg.com.selsadex.app.views.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerView
import sg.com.selsadex.app.views.search.listeners.OnViewListener
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.network.model.SearchAutoCompleteData
import sg.com.selsadex.network.model.SearchCategory
import sg.com.selsadex.platformdata.models.network.Section

interface SearchView : PodcastPlayerView {
    /**
     * Must be a view resource id.
     */
    @get:IdRes
    val viewPlayerHostFragmentId: Int

    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View?

    fun setup(activity: BaseActivity)

    fun setOnViewListener(listener: OnViewListener)

    /**
     * The variants are classes, not objects. Each DefaultView or ResultView is a new instance, so
     * match them with `is` rather than equality.
     */
    sealed class State {
        class DefaultView: State()
        class Error(val ex: Throwable): State()
        class ResultView: State()
        class AutoCompleteView(val data: List<SearchAutoCompleteData>): State()
        class CategoryView(val searchCategory: SearchCategory): State()
        // This variant shares its name with the enclosing interface. Outside State it is written
        // SearchView.State.SearchView.
        class SearchView(val searchKeyword: SearchKeyword): State()
    }

    fun changeState(state: State)

    fun startFeedFragment(section: Section)

    fun setFragmentManager(supportFragmentManager: FragmentManager)

    /**
     * The defaults are: not a category keyword, not manual, and RELEVANCY. SearchViewImpl ignores
     * the filter passed in.
     */
    fun getKeyword(searchKey:String,
                   isCategoryKeyword:Boolean=false,
                   isManuallySearched:Boolean=false,
                   filter: SearchResultView.SearchFilter =
                       SearchResultView.SearchFilter.RELEVANCY): SearchKeyword
}
