/*
 * Builds a search-result screen: a RecyclerView inside a SwipeRefreshLayout whose pull gesture is
 * turned off, so its spinner only shows loading set by changeState. inflate must run first because
 * it stores rootView; every other method reads rootView and does nothing while it is null.
 * Subclasses choose the layout manager and decorations and decide what the relevance and recent
 * radio buttons do. setAdapter must supply a FeedAdapter before the click, ads-visibility and
 * search-state methods run, because each casts the adapter back to FeedAdapter.
 */
package sg.com.selsadex.appbt.views.search.searchresult

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.OnSectionFeedViewListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.RecyclerScrollListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFeedViewCallback
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter

/**
 * bookmarkErrorHandler handles only bookmark errors; general search errors go to the injected
 * commonErrorHandler.
 */
abstract class BaseSearchResultViewImpl(private val bookmarkErrorHandler: BookmarkErrorHandler) :
    SearchResultView, KoinComponent {
    /**
     * Null until inflate runs. It is reassigned if inflate runs again.
     */
    var rootView: View? = null
    private val activityLauncher by inject<ActivityLauncher>()
    private val commonErrorHandler by inject<CommonErrorHandler>()
    private val sectionFeedViewCallback = SectionFeedViewCallback()
    /**
     * The scroll listener wraps this callback object. setSectionFeedListener later sets the
     * callback's listener, so it can be supplied after inflate has attached the scroll listener.
     */
    private val scrollListener = RecyclerScrollListener(sectionFeedViewCallback)
    /**
     * The default is a vertical list. Subclasses can override this, for example to return a grid.
     */
    open fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The default is one vertical divider. If the drawable resource does not resolve,
     * DividerItemDecoration keeps its own default divider.
     */
    open fun provideRecyclerViewItemDecorations(
        context: Context
    ): List<RecyclerView.ItemDecoration> {
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.single_line_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        return listOf(dividerItemDecoration)
    }

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_search_result, container, false)
        rootView?.let {
            // Pull-to-refresh is off. The layout is still used to show the spinner in changeState.
            it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        }
        rootView?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.let { recyclerViews ->
                provideRecyclerViewItemDecorations(recyclerViews.context).forEach { decoration ->
                    recyclerViews.addItemDecoration(decoration)
                }
                val layoutManager = getLayoutManager(recyclerViews.context)
                // GridLayoutManager extends LinearLayoutManager, so both branches do the same
                // thing. Any other manager type leaves scrollListener.layoutManager unset.
                if (layoutManager is GridLayoutManager) {
                    scrollListener.layoutManager = layoutManager
                } else if (layoutManager is LinearLayoutManager){
                    scrollListener.layoutManager = layoutManager
                }
                recyclerViews.layoutManager = layoutManager
                // A scroll listener is added on every inflate. If the same RecyclerView were
                // inflated twice it would hold two listeners, but a new view is created each time.
                recyclerViews.addOnScrollListener(scrollListener)
            }

        }
        // This must run after rootView is assigned, because setRadioSearchFilter reads it.
        setRadioSearchFilter()
        return rootView
    }

    abstract fun setRelevanceChecked(view: View)

    abstract fun searchRelevanceChecked(
        view: View,
        onSearchFilterChangedListener: OnSearchFilterChangedListener
    )

    abstract fun searchRecentChecked(
        view: View,
        onSearchFilterChangedListener: OnSearchFilterChangedListener
    )

    /**
     * By default the relevance option starts checked. This runs inside inflate, before
     * setSearchFilterCheckedListener can register a listener, so the initial check does not reach
     * onSearchFilterChangedListener.
     */
    open fun setRadioSearchFilter() {
        rootView?.let {
            setRelevanceChecked(it)
        }
    }

    override fun setAdapter(feedAdapter: FeedAdapter) {
        rootView?.let {
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter = feedAdapter
        }
    }

    override fun setFeedAdapterClickListener(
        listener: OnFeedAdapterClickListener,
        childListener: OnFeedAdapterChildClickListener
    ) {
        // Both casts throw if the RecyclerView has no adapter or the adapter is not a FeedAdapter,
        // so setAdapter has to come first.
        rootView?.let {
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedAdapter).setOnAdapterClickListener(
                listener
            )
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedAdapter).setOnAdapterChildClickListener(
                childListener
            )
        }
    }

    override fun setSectionFeedListener(onSectionFeedViewListener: OnSectionFeedViewListener) {
        sectionFeedViewCallback.listener = onSectionFeedViewListener
    }

    override fun setSearchFilterCheckedListener(onSearchFilterChangedListener: OnSearchFilterChangedListener) {
        rootView?.let {
            // Subclass handlers receive rootView, not the RadioGroup. Checked IDs other than the
            // two handled buttons, including -1 when the group is cleared, are ignored.
            it.findViewById<RadioGroup>(R.id.radioSearchFilter)
                .setOnCheckedChangeListener { view, index ->
                    when (index) {
                        R.id.radioSearchRelevance -> searchRelevanceChecked(
                            it,
                            onSearchFilterChangedListener
                        )
                        R.id.radioSearchRecent -> searchRecentChecked(
                            it,
                            onSearchFilterChangedListener
                        )
                    }
                }
        }
    }

    override fun setViewVisibleForAdsRequest(viewVisible: Boolean) {
        rootView?.let {
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedAdapter).setFragmentIsInView(
                viewVisible
            )
        }
    }

    override fun changeState(state: SearchResultView.State) {
        when (state) {
            is SearchResultView.State.SearchComplete -> {
                // The whole list replaces the adapter's contents through setAll. Results are not
                // appended.
                val itemList = state.list
                rootView?.let {
                    it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as FeedAdapter).let { feedAdapter ->
                        feedAdapter.setAll(itemList)
                    }
                    val emptyView = it.findViewById<View>(R.id.emptyView)
                    // With zero results the list is hidden and emptyView is shown; with one or
                    // more items the reverse happens. The list and emptyView are never both
                    // visible.
                    if (itemList.isEmpty()) {
                        it.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        it.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                    }
                }

            }

            is SearchResultView.State.LoadingView -> {
                rootView?.let {
                    // Only the spinner changes. The list and emptyView keep their previous
                    // visibility.
                    it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                }
            }

            is SearchResultView.State.Error -> {
                rootView?.let {
                    it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
                // This call is outside the rootView check, so errors are reported from
                // state.context even before inflate or after rootView is gone.
                commonErrorHandler.handle(state.context, state.ex)
            }

            is SearchResultView.State.SectionFeeds -> {
                rootView?.let {
                    // rootView supplies the Context, so the category screen opens only while a
                    // view exists, and it is opened by section name.
                    activityLauncher.launchCategoryActivity(it.context, state.section.name)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Only Error states act, and only when rootView exists, because the handler needs the view's
     * Context. Every other bookmark state does nothing here.
     */
    override fun changeState(state: BookmarkState.State) {
        rootView?.let {
            when (state) {
                is BookmarkState.State.Error -> {
                    bookmarkErrorHandler.handle(it.context, state.ex)
                }
                else -> {
                }
            }
        }
    }
}
