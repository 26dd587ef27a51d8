/*
 * Builds the home feed from FragmentHomeBinding and turns HomeView and bookmark states into
 * changes on it. inflate must run first; before it and after dispose the binding is null, and
 * every call that needs it is skipped. The feed adapter can arrive before or after inflate:
 * setFeedAdapter attaches it to a list that already exists, and inflate attaches the one it
 * stored. The click listeners are passed through feedAdapter, so they must be set after
 * setFeedAdapter or they are dropped.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.databinding.FragmentHomeBinding
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterChildClickListener
import sg.com.selsadex.appbt.domains.listeners.OnFeedAdapterClickListener
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.utils.beginShimmer
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter

/**
 * The home feed's list: the feed's cards under the home toolbar, with pull-to-refresh, a shimmer while loading, the
 * time of the last refresh and a retry panel on errors. Subclasses choose the list's layout manager and divider.
 */
abstract class BaseHomeViewImpl(
    analyticManager: BaseHomeAnalyticManager,
    private val errorBeautifier: ErrorBeautifier,
    private val refreshTimeRepo: RefreshTimeRepo,
    private val bookmarkErrorHandler: BookmarkErrorHandler
) : HomeView {

    /**
     * Set in inflate and cleared in dispose.
     */
    private var binding: FragmentHomeBinding? = null
    private var feedAdapter: FeedAdapter? = null
    /**
     * Set by inflate from getLayoutManager; reading it before inflate throws.
     */
    protected lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * This hook and the divider hook run once per inflate, and each run builds a fresh instance
     * for the new list.
     */
    open fun getLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    open fun getRecyclerViewItemDecoration(context: Context): RecyclerView.ItemDecoration =
        HomeRecyclerViewLineDividerImpl(context)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentHomeBinding.inflate(inflater, container, false)
        binding = viewBinding
        layoutManager = getLayoutManager(viewBinding.root.context)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.addItemDecoration(getRecyclerViewItemDecoration(viewBinding.root.context))
        // This may still be null, in which case setFeedAdapter attaches the adapter later.
        viewBinding.recyclerView.adapter = feedAdapter
        return viewBinding.root
    }

    override fun changeState(state: HomeView.State) {
        val viewBinding = binding ?: return
        // The shimmer shows only for LoadingData and the retry panel only for Error; any other
        // state hides both.
        viewBinding.shimmerHomeView.visibility = if (state is HomeView.State.LoadingData) View.VISIBLE else View.GONE
        viewBinding.refreshDataLayout.root.visibility = if (state is HomeView.State.Error) View.VISIBLE else View.GONE
        when (state) {
            is HomeView.State.LoadingData -> viewBinding.shimmerHomeView.beginShimmer()
            is HomeView.State.RenderData -> {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                feedAdapter?.setAll(state.feedComponentData.feedList)
                // Each RenderData counts as a refresh, so its time is saved and shown even when
                // the feed is unchanged.
                val now = System.currentTimeMillis()
                refreshTimeRepo.saveHomeRefreshTime(now)
                viewBinding.refreshLayout.updatedTime.text = refreshTimeRepo.getRefreshTimeString(viewBinding.root.context, now)
            }
            is HomeView.State.Error -> {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // A null exception message becomes an empty string before the beautifier sees it.
                viewBinding.refreshDataLayout.textViewMessage.text =
                    errorBeautifier.execute(viewBinding.root.context, state.ex.message.orEmpty())
            }
        }
    }

    override fun changeState(state: BookmarkState.State) {
        // When no feed adapter is set, the update, load and empty cases do nothing.
        when (state) {
            is BookmarkState.State.UpdateBookmark -> feedAdapter?.updateBookmark(state.articleId, state.bookmarkStatus)
            is BookmarkState.State.LoadedBookmarkData -> feedAdapter?.let { adapter ->
                adapter.clearAllBookmarks()
                // A load replaces the marks instead of merging them. The adapter is cleared first
                // and then each pair is applied, so after {a, b} a load of {a=true} leaves only a
                // marked.
                state.bookmarkedList.forEach { (id, status) -> adapter.updateBookmark(id, status) }
            }
            is BookmarkState.State.EmptyBookmarkData -> feedAdapter?.clearAllBookmarks()
            is BookmarkState.State.Error -> binding?.let { bookmarkErrorHandler.handle(it.root.context, state.ex) }
        }
    }

    /**
     * This and setClickListener do nothing before inflate, so they must be called after it.
     */
    override fun setRefreshClickListener(listenerRefresh: View.OnClickListener) {
        binding?.refreshDataLayout?.buttonRefresh?.setOnClickListener(listenerRefresh)
    }

    override fun setClickListener(listenerSearch: View.OnClickListener) {
        binding?.toolBarHome?.btnSearch?.setOnClickListener(listenerSearch)
    }

    override fun setFeedAdapter(feedAdapter: FeedAdapter) {
        this.feedAdapter = feedAdapter
        binding?.recyclerView?.adapter = feedAdapter
    }

    override fun setOnFeedAdapterClickListener(listener: OnFeedAdapterClickListener) {
        feedAdapter?.setOnAdapterClickListener(listener)
    }

    override fun setOnFeedAdapterChildClickListener(listener: OnFeedAdapterChildClickListener) {
        feedAdapter?.setOnAdapterChildClickListener(listener)
    }

    /**
     * Each call replaces the previous refresh listener.
     */
    override fun setSwipeRefreshLayoutListener(callback: () -> Unit) {
        binding?.swipeRefreshLayout?.setOnRefreshListener { callback() }
    }

    override fun dispose() {
        // Only the binding is dropped; feedAdapter is kept, so a later inflate attaches it again.
        binding = null
    }
}
