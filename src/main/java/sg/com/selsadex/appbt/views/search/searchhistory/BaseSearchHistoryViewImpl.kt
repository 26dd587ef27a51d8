/*
 * Renders the search history screen: inflate builds the layout and keeps its root,
 * setClickListener wires the clear button, the see more/less toggle and the keyword listener, and
 * changeState then redraws the page for each State it receives. History states fill one flexbox
 * with a chip per past query, and category states fill a second flexbox with either the first five
 * categories or all of them. Subclasses decide how the recent-search area and the empty page look.
 * Calls must come in that order, because each rendering step does nothing while rootView or
 * listener is still null.
 */
package sg.com.selsadex.appbt.views.search.searchhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SearchItem
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.KeywordClickListener2
import sg.com.selsadex.network.model.SearchCategory

/**
 * Base class for any view to be created for the
 * [SearchHistoryViewModel]
 */
abstract class BaseSearchHistoryViewImpl: SearchHistoryView {
    /**
     * Starts as an empty view; MoreCategoryClickListener reads it to decide whether to expand or
     * collapse the categories.
     */
    override var state : SearchHistoryView.State = SearchHistoryView.State.EmptyView()

    /**
     * Set by inflate and null until then; every method here that touches views skips its work
     * while it is null.
     */
    var rootView: View? = null

    /**
     * Set only through setClickListener; the history and category branches of changeState need it
     * to attach chip clicks and draw nothing without it.
     */
    var listener: SearchHistoryListener? = null

    /**
     * Full category list from the last RenderCategories, kept so that expand and collapse can
     * redraw without new data.
     */
    protected var categories: List<SearchCategory> = listOf()
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the view is returned but not added to the container.
        rootView = inflater.inflate(R.layout.fragment_search_history, container, false)
        return rootView
    }

    /**
     * This and the lookups below search the given view tree on every call and cache nothing.
     */
    fun getBtnClearHistory(view: View) : AppCompatImageButton
        = view.findViewById(R.id.btnClearHistory)

    fun getKeywordsLayout(view: View): FlexboxLayout
    = view.findViewById(R.id.keywordsLayout)


    fun getSearchHistoryLayout(view: View): View
        = view.findViewById(R.id.searchHistoryLayout)

    fun getViewHistoryLine(view: View): View
        = view.findViewById(R.id.viewHistoryLine)

    fun getTxtSearchHistory(view: View) : AppCompatTextView
        = view.findViewById(R.id.txtSearchHistory)

    override fun setClickListener(
        listenerClear: View.OnClickListener,
        searchHistoryListener: SearchHistoryListener,
        moreCategoryClickListener: MoreCategoryClickListener
    ) {
        // Does nothing if inflate has not run yet, and in that case the search listener also stays
        // unset.
        rootView?.let { parentView ->
            getBtnClearHistory(parentView).setOnClickListener(listenerClear)
            parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore)
                .setOnClickListener(moreCategoryClickListener)
            this.listener = searchHistoryListener
        }
    }


    override fun changeState(state: SearchHistoryView.State) {
        // The state is stored before any drawing, so it changes even when the view or listener is
        // missing and nothing is redrawn.
        this.state = state

        when (state) {
            is SearchHistoryView.State.RenderHistory -> {
                listener?.let { listener ->
                    rootView?.let { parentView ->
                        displayRecentSearchView(state.list)
                        // Old chips are removed first, so a repeated render replaces the keywords
                        // instead of appending to them.
                        getKeywordsLayout(parentView).removeAllViews()
                        state.list.forEach { searchItem ->
                            val keywordView = LayoutInflater.from(parentView.context).inflate(R.layout.flexbox_keywords, null)
                            keywordView.findViewById<AppCompatTextView>(R.id.keyword).text = searchItem.query
                            keywordView.setOnClickListener(KeywordClickListener2(2, listener, searchItem))
                            getKeywordsLayout(parentView).addView(keywordView)
                        }
                    }
                }
            }
            is SearchHistoryView.State.RenderCategories -> {
                listener?.let { listener ->
                    rootView?.let { parentView ->
                        categories = state.list
                        // Only five categories show at first: with 8 categories, 5 chips appear
                        // and the see-more text is shown, while with exactly 5 it is hidden.
                        val categoriesToAdd = state.list.take(5)
                        addCategoryKeywords(
                            categoriesToAdd,
                            listener,
                            parentView.findViewById(R.id.categoryKeywordsLayout)
                        )
                        if (categories.size > 5) {
                            parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore).visibility = View.VISIBLE
                        } else {
                            parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore).visibility = View.GONE
                        }
                    }
                }
            }
            is SearchHistoryView.State.ExpandCategories -> {
                // An empty category list leaves everything as it is; otherwise the toggle text
                // always changes, but chips are redrawn only if a listener exists.
                rootView?.let { parentView ->
                    if (categories.isNotEmpty()) {
                        // Switches the toggle to the see-less text with an up arrow drawn at its
                        // right end.
                        parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore).text = parentView.context.getString(R.string.search_discover_see_less)
                        parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore)
                            .setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(parentView.context, R.drawable.ic_keyboard_arrow_up),null)

                        listener?.let { listener ->
                            addCategoryKeywords(
                                categories,
                                listener,
                                parentView.findViewById(R.id.categoryKeywordsLayout)
                            )
                        }
                    }
                }
            }
            is SearchHistoryView.State.CollapseCategories -> {
                // Collapsing always resets the toggle text and arrow, even with no categories,
                // then redraws just the first five categories.
                rootView?.let { parentView ->
                    parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore).text = parentView.context.getString(R.string.search_discover_see_more)
                    parentView.findViewById<AppCompatTextView>(R.id.textSeeLessAndMore)
                        .setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(parentView.context, R.drawable.ic_keyboard_arrow_down),null)

                    listener?.let { listener ->
                        addCategoryKeywords(
                            categories.take(5),
                            listener,
                            parentView.findViewById(R.id.categoryKeywordsLayout)
                        )
                    }
                }
            }
            is SearchHistoryView.State.Error -> {
                val error = state as SearchHistoryView.State.Error
                error.context
                error.ex
            }
            else -> {
                // States not matched above, such as EmptyView, are handed to the subclass's
                // emptyView.
                emptyView()
            }
        }
    }

    /**
     * Clears the target layout, then adds one chip per category showing its keyword, with clicks
     * routed through CategoryClickListener to the search listener; an empty list leaves the layout
     * empty.
     */
    fun addCategoryKeywords(
        categories: List<SearchCategory>,
        listener: SearchHistoryListener,
        layout: FlexboxLayout
    ) {
        rootView?.let { parentView ->
            layout.removeAllViews()
            categories.forEach { category ->
                val keywordView = LayoutInflater.from(parentView.context).inflate(R.layout.flexbox_keywords, null)
                keywordView.findViewById<AppCompatTextView>(R.id.keyword).text = category.keyword
                keywordView.setOnClickListener(CategoryClickListener(0, listener, category))
                layout.addView(keywordView)
            }
        }

    }

    /**
     * The default does nothing; subclasses may override it.
     */
    open fun toggleModeForCategories(isExpanded: Boolean) {
        // do nothing
    }

    abstract fun displayRecentSearchView(list: List<SearchItem>)

    abstract fun emptyView()
}
