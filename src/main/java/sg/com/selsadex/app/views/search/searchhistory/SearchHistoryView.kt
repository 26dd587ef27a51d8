/*
 * Declares what the fragment uses to drive the history UI: inflate the root view, attach the
 * clear, selection and more-category listeners, then change what is shown by passing a State to
 * changeState, with a state readable through the state property.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

/**
 * A model to work with search history UI.
 */
interface SearchHistoryView {
    val state: State
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun setClickListener(
        listenerClear: View.OnClickListener,
        searchHistoryListener: SearchHistoryListener,
        moreCategoryClickListener: MoreCategoryClickListener
    )

    fun changeState(state: State)

    /**
     * Each case is one thing to show: a history list, a category list, an error with its Context
     * and cause, an empty screen, or expanding or collapsing the categories.
     */
    sealed class State {
        class RenderHistory(val list: List<SearchItem>) : State()
        class RenderCategories(val list: List<SearchCategory>) : State()
        class Error(val context: Context, val ex: Throwable) : State()
        class EmptyView : State()
        object ExpandCategories : State()
        object CollapseCategories : State()
    }
}
