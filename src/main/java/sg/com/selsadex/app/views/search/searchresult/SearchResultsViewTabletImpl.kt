/*
 * Tablet variant of the search results view that lays cards out on a grid and lets each card take
 * as many columns as the feed adapter reports for its position. getLayoutManager sets the grid
 * width, and setAdapter attaches a span lookup that asks the adapter per item. All other behaviour
 * comes from the phone view.
 */
package sg.com.selsadex.app.views.search.searchresult

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler

class SearchResultsViewTabletImpl constructor(bookmarkErrorHandler: BookmarkErrorHandler) :
    SearchResultsViewImpl(bookmarkErrorHandler) {

    /**
     * The grid's column count equals the FULL_WIDTH span, so an item reporting FULL_WIDTH fills a
     * whole row.
     */
    override fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, CardColumnSpan.FULL_WIDTH.toInt())
    }

    /**
     * The base setup runs first. The cast then expects the RecyclerView to hold the
     * GridLayoutManager made by getLayoutManager, and the lookup asks the adapter for each
     * position's span.
     */
    override fun setAdapter(feedAdapter: FeedAdapter) {
        super.setAdapter(feedAdapter)

        rootView?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            val layoutManager = it.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return feedAdapter.getItemColumnSpan(position).toInt()
                }
            }
        }
    }
}
