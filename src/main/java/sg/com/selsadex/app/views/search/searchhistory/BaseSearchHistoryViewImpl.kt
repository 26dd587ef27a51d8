/*
 * Renders the search history screen: it inflates one layout, keeps the inflated root, and redraws
 * it in changeState according to the state it is given. Recent searches and category keywords are
 * each drawn as inflated keyword chips in a flexbox, and their clicks go to the stored
 * SearchHistoryListener. The category list kept from the last RenderCategories state is reused
 * when the see-more toggle expands or collapses it. inflate must run before setClickListener, and
 * both before any rendering state, or those branches silently skip their drawing.
 */
package sg.com.selsadex.app.views.search.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.app.model.SearchItem
import sg.com.selsadex.network.model.SearchCategory

abstract class BaseSearchHistoryViewImpl : SearchHistoryView {

    /**
     * Root returned by inflate; null until then, and the drawing steps are skipped while it is
     * null.
     */
    private var inflatedView: View? = null
    private var historyListener: SearchHistoryListener? = null
    /**
     * Categories from the most recent RenderCategories state, kept so that ExpandCategories and
     * CollapseCategories can redraw them without being given a new list.
     */
    private var categories: List<SearchCategory> = listOf()
    /**
     * Starts as EmptyView; the state getter reports this value, and MoreCategoryClickListener
     * reads it to choose between expanding and collapsing.
     */
    private var currentState: SearchHistoryView.State = SearchHistoryView.State.EmptyView()

    override val state: SearchHistoryView.State
        get() = currentState

    override fun changeState(state: SearchHistoryView.State) {
        // The state is recorded before drawing, so it changes even when a branch below skips
        // because the view or listener is missing.
        currentState = state
        when (state) {
            is SearchHistoryView.State.RenderHistory -> {
                historyListener?.let { listener ->
                    val keywords = state.list
                    inflatedView?.let { view ->
                        displayRecentSearchView(keywords)
                        // Cleared first so that a repeated RenderHistory replaces the chips rather
                        // than appending to them.
                        getKeywordsLayout(view).removeAllViews()
                        keywords.forEach { keyword ->
                            val keywordsView = LayoutInflater.from(view.context).inflate(R.layout.flexbox_keywords, null)
                            keywordsView.findViewById<AppCompatTextView>(R.id.keyword).text = keyword.query
                            keywordsView.setOnClickListener { listener.onKeywordSelected(keyword) }
                            getKeywordsLayout(view).addView(keywordsView)
                        }
                    }
                }
            }
            is SearchHistoryView.State.RenderCategories -> {
                historyListener?.let { listener ->
                    inflatedView?.let { view ->
                        categories = state.list
                        // Only the first five are shown at first; for example, 8 categories give 5
                        // chips and a visible toggle, while 3 categories give all 3 chips and hide
                        // it.
                        val categoriesList = categories.take(5)

                        renderCategoryKeywords(categoriesList, listener, view.findViewById(R.id.categoryKeywordsLayout))

                        when {
                            categories.size <= 5 -> {
                                findSeeLessAndMoreView(view).visibility = View.GONE
                            }
                            else -> {
                                findSeeLessAndMoreView(view).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            is SearchHistoryView.State.ExpandCategories -> {
                inflatedView?.let { view ->
                    if (categories.isNotEmpty()) {
                        findSeeLessAndMoreView(view).text = view.context.getString(R.string.search_discover_see_less)
                        findSeeLessAndMoreView(view).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(view.context, R.drawable.ic_keyboard_arrow_up), null)
                        historyListener?.let { historyListener ->
                            renderCategoryKeywords(
                                categories,
                                historyListener,
                                view.findViewById(R.id.categoryKeywordsLayout)
                            )
                        }
                    }
                }
            }
            is SearchHistoryView.State.CollapseCategories -> {
                inflatedView?.let { view ->
                    findSeeLessAndMoreView(view).text = view.context.getString(R.string.search_discover_see_more)
                    findSeeLessAndMoreView(view).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(view.context, R.drawable.ic_keyboard_arrow_down), null)
                    historyListener?.let { historyListener ->
                        val categoriesCollapsed = categories.take(5)
                        renderCategoryKeywords(categoriesCollapsed, historyListener, view.findViewById(R.id.categoryKeywordsLayout))
                    }
                }
            }
            is SearchHistoryView.State.Error -> {
                state.context
                state.ex
            }
            else -> {
                // EmptyView and any other unmatched state land here, and the subclass decides how
                // the empty screen looks.
                emptyView()
            }
        }
    }

    open fun toggleModeForCategories(isExpanded:Boolean) {

    }

    private fun findSeeLessAndMoreView(view: View): AppCompatTextView {
        return view.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore)
    }

    /**
     * Clears the layout, then adds one chip per category whose click reports that category; does
     * nothing if the view has not been inflated.
     */
    private fun renderCategoryKeywords(list: List<SearchCategory>, historyListener: SearchHistoryListener, keywordsLayout: FlexboxLayout) {
        inflatedView?.let { view ->
            keywordsLayout.removeAllViews()
            list.forEach { keyword ->
                val keywordsView = LayoutInflater.from(view.context).inflate(R.layout.flexbox_keywords, null)
                keywordsView.findViewById<AppCompatTextView>(R.id.keyword).text = keyword.keyword
                keywordsView.setOnClickListener { historyListener.onCategorySelected(keyword) }
                keywordsLayout.addView(keywordsView)
            }
        }
    }

    fun getBtnClearHistory(view: View): AppCompatImageButton {
        return view.findViewById(R.id.btnClearHistory)
    }

    /**
     * Called on RenderHistory just before the chips are drawn, with the same list.
     */
    abstract fun displayRecentSearchView(list: List<SearchItem>)

    abstract fun emptyView()

    fun getRootView(): View? {
        return inflatedView
    }

    fun getKeywordsLayout(view: View): FlexboxLayout {
        return view.findViewById(R.id.keywordsLayout)
    }

    fun getSearchHistoryLayout(view: View): View {
        return view.findViewById(R.id.searchHistoryLayout)
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the caller attaches the returned view; the container only
        // supplies layout parameters.
        inflatedView = inflater.inflate(R.layout.fragment_search_history, container, false)
        return inflatedView
    }

    override fun setClickListener(listenerClear: View.OnClickListener, searchHistoryListener: SearchHistoryListener, moreCategoryClickListener: MoreCategoryClickListener) {
        // Has an effect only after inflate; if called earlier, no click listener is attached and
        // the history listener is not stored.
        inflatedView?.let { view ->
            getBtnClearHistory(view).setOnClickListener(listenerClear)
            findSeeLessAndMoreView(view).setOnClickListener(moreCategoryClickListener)
            historyListener = searchHistoryListener
        }


    }
}
