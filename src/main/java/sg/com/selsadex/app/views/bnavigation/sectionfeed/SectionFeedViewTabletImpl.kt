/*
 * Tablet section feed view that lays cards out on a grid, where each card's column span comes from
 * the feed adapter. Its constructor dependencies pass straight through to the parent view.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import sg.com.selsadex.app.analytic.SectionFeedAnalyticManager
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners.RecyclerScrollListener2
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.PodcastQueuedDownloadUseCase
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedViewImpl

class SectionFeedViewTabletImpl constructor(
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

    /**
     * The column count equals the full-width span, so a card reporting that span fills a row and
     * cards with smaller spans share one.
     */
    override fun getLayoutManager(context: Context): GridLayoutManager =
        GridLayoutManager(context, CardColumnSpan.FULL_WIDTH.toInt())

    /**
     * Position requests are ignored on tablets, so the list stays where the user left it.
     */
    override fun scrollToPosition(position: Int) {
        // do not implement auto scroll
    }

    override fun setupRecyclerView() {
        // The listener is created on the first setup only and reused afterwards, keeping the same
        // view callback.
        if (scrollListener == null) {
            scrollListener = RecyclerScrollListener2(viewCallback)
        }

        binding.recyclerView.apply {
            // The scroll listener below gets this same manager instance, so its position checks
            // match the grid the recycler actually lays out.
            val manager = getLayoutManager(context)
            layoutManager = manager
            adapter = feedAdapter
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The adapter is cast to FeedAdapter on every lookup, so the recycler must hold a
                // FeedAdapter whenever it lays out items.
                override fun getSpanSize(position: Int) =
                    (adapter as FeedAdapter).getItemColumnSpan(position)
            }
            scrollListener?.layoutManager = manager
            scrollListener?.let { addOnScrollListener(it) }
        }
    }
}
