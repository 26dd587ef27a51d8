/*
 * Lays out the home feed on tablets as a grid, with a tablet bottom-line divider. Once a feed
 * adapter is attached, it sizes each cell from the adapter's per-item column span, so an item can
 * fill part or all of a row.
 */
package sg.com.selsadex.app.views.bnavigation.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler

class HomeViewTabletImpl(
    analyticManager: BaseHomeAnalyticManager,
    errorBeautifier: ErrorBeautifier,
    refreshTimeRepo: RefreshTimeRepo,
    bookmarkErrorHandler: BookmarkErrorHandler
) : BaseHomeViewImpl(
    analyticManager,
    errorBeautifier,
    refreshTimeRepo,
    bookmarkErrorHandler) {
    override fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The grid's column count equals the full-width span value, so an item whose span is
        // FULL_WIDTH takes a whole row.
        return GridLayoutManager(context, CardColumnSpan.FULL_WIDTH.toInt())
    }

    override fun getRecyclerViewItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return HomeRecyclerViewTabletBottomLineDivider(context)
    }

    /**
     * Calls super first, then replaces the span lookup; the cast requires the active layout
     * manager to be a GridLayoutManager.
     */
    override fun setFeedAdapter(feedAdapter: FeedAdapter) {
        super.setFeedAdapter(feedAdapter)
        (layoutManager as GridLayoutManager).spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            // Each position's span comes from the adapter and must not exceed the grid's
            // full-width column count.
            override fun getSpanSize(position: Int): Int {
                return feedAdapter.getItemColumnSpan(position)
            }
        }
    }
}
