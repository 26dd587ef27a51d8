/*
 * Defines the view layer for the history screen. The fragment inflates it, gives it the clear,
 * selection and category-toggle listeners, and drives what it shows by passing State values to
 * changeState.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

interface SearchHistoryView {
    val state: State
    /**
     * Each subclass is one render request: the list states carry the items to show, the two
     * objects open or close the category area, and Error carries the throwable with a Context.
     */
    sealed class State {

        class RenderHistory(
            val list: List<SearchItem>
        ) : State()

        class RenderCategories(
            val list: List<SearchCategory>
        ) : State()

        object ExpandCategories : State()
        object CollapseCategories : State()

        class EmptyView() : State()

        class Error(
            val context: Context,
            val ex: Throwable
        ) : State()
    }

    fun setClickListener(
        listenerClear: View.OnClickListener,
        searchHistoryListener: SearchHistoryListener,
        moreCategoryClickListener: MoreCategoryClickListener
    )

    fun changeState(state: State)
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
}
