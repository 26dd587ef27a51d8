/*
 * Tablet form of the home feed view. It lays cards out on a GridLayoutManager whose span count is
 * CardColumnSpan.FULL_WIDTH and draws a tablet bottom line divider. Once the feed adapter is set,
 * it asks that adapter for each position's column span.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter

class HomeViewTabletImpl(
    analyticManager: BaseHomeAnalyticManager,
    errorBeautifier: ErrorBeautifier,
    refreshTimeRepo: RefreshTimeRepo,
    bookmarkErrorHandler: BookmarkErrorHandler
) : BaseHomeViewImpl(analyticManager, errorBeautifier, refreshTimeRepo, bookmarkErrorHandler) {

    override fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        // A card whose span equals FULL_WIDTH fills a whole row, and smaller spans share a row.
        return GridLayoutManager(context, CardColumnSpan.FULL_WIDTH.toInt())
    }

    override fun getRecyclerViewItemDecoration(context: Context): RecyclerView.ItemDecoration {
        return HomeRecyclerViewTabletBottomLineDivider(context)
    }

    /**
     * Calls super first, then installs the span lookup. The cast needs layoutManager to be the
     * GridLayoutManager from getLayoutManager, or it throws ClassCastException.
     */
    override fun setFeedAdapter(feedAdapter: FeedAdapter) {
        super.setFeedAdapter(feedAdapter)
        (this.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Each value must lie between 1 and FULL_WIDTH, because GridLayoutManager rejects
                // an item that needs more spans than the grid has.
                return feedAdapter.getItemColumnSpan(position)
            }
        }
    }
}
