/*
 * Tablet version of the section feed view: it passes the same dependencies to SectionFeedViewImpl
 * but lays cards out in a grid. setupRecyclerView gives the list a GridLayoutManager whose span
 * count is the full-width column value and lets the FeedAdapter decide each card's span. It then
 * attaches an endless scroll listener that shares the same layout manager, and the tablet divider.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.base.error.CommonErrorHandler
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.RecyclerScrollListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.PodcastQueuedDownloadUseCase
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.uikit.main.ui.recylerview.EndlessScrollListener

class SectionFeedViewTabletImpl(
    commonErrorHandler: CommonErrorHandler,
    refreshTimeRepo: RefreshTimeRepo,
    bookmarkErrorHandler: BookmarkErrorHandler,
    podcastUseCase: PodcastQueuedDownloadUseCase,
    sectionFeedAnalyticManager: SectionFeedAnalyticManager
) : SectionFeedViewImpl(
    commonErrorHandler,
    refreshTimeRepo,
    bookmarkErrorHandler,
    podcastUseCase,
    sectionFeedAnalyticManager
) {

    override fun getRecyclerViewItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return SectionFeedRecyclerViewTabletBottomLineDivider(context)
    }

    /**
     * Item spans from the adapter must fall between 1 and this span count for GridLayoutManager to
     * place them.
     */
    override fun getLayoutManager(context: Context): GridLayoutManager {
        return GridLayoutManager(
            /* context = */
            context,
            /* spanCount = */
            CardColumnSpan.FULL_WIDTH.toInt()
        )
    }

    override fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        // One layout manager instance is used both by the list and by the scroll listener, so both
        // read the same positions.
        val layoutManager = getLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = feedAdapter
        // Each card takes the column span its adapter reports
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // This relies on the list's adapter still being a FeedAdapter, since the cast is
                // checked on every span lookup.
                return (recyclerView.adapter as FeedAdapter).getItemColumnSpan(position)
            }
        }
        // The listener reports scroll events through viewCallback, which the base view holds.
        val listener: EndlessScrollListener = RecyclerScrollListener(viewCallback)
        listener.layoutManager = layoutManager
        recyclerView.addOnScrollListener(listener)
        getRecyclerViewItemDecoration(recyclerView.context)?.let { recyclerView.addItemDecoration(it) }
    }
}
