/*
 * Runs one of several deferred behaviors, chosen by actionKind, against a target that must be the
 * type that kind expects; a mismatched target throws ClassCastException. Kinds 0 and 1 return a
 * Boolean telling whether a lazy grid or list has scrolled to within position items of its end.
 * Kind 2 forwards a feed card's child click. Any other kind removes a saved story.
 */
package sg.com.selsadex.app.theme

import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bookmark.BookmarksViewModel
import sg.com.selsadex.app.views.feed.viewholders.ZbSmallHeadlineCardViewHolder
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

class DeferredAction(val target: Any, val position: Int, val actionKind: Int) : () -> Any? {
        override fun invoke(): Any? = when (actionKind) {
            LAST_GRID_ITEM_DISPLAYING -> {
                val grid: LazyGridState = target as LazyGridState
                val lastVisibleItem: LazyGridItemInfo? = grid.layoutInfo.visibleItemsInfo.lastOrNull()
                // With no visible items the index defaults to 0. Example: with 20 items, position
                // 5 and last visible index 14, 15 >= 15 gives true.
                val minimumLoadOffset = lastVisibleItem?.index ?: 0
                (minimumLoadOffset + 1) >= (grid.layoutInfo.totalItemsCount - position)
            }
        LAST_LIST_ITEM_DISPLAYING -> {
                val list: LazyListState = target as LazyListState
                val lastVisibleItem: LazyListItemInfo? = list.layoutInfo.visibleItemsInfo.lastOrNull()
                val minimumLoadOffset = lastVisibleItem?.index ?: 0
                (minimumLoadOffset + 1) >= (list.layoutInfo.totalItemsCount - position)
            }
                FEED_CHILD_ITEM_CLICKED -> {
                    val viewHolder: ZbSmallHeadlineCardViewHolder = target as ZbSmallHeadlineCardViewHolder

                    // A null listener makes this a no-op; the holder's layout position and
                    // position are passed on together.
                    viewHolder.childClickListener?.rootClicked(viewHolder.layoutPosition, position)
                    Unit
                }
                /**
                 * remove the item from saved stories
                 */
                else -> {
                    val viewModel: BookmarksViewModel = target as BookmarksViewModel

                    // A position with no card item does nothing; analytics are sent only when
                    // article data exists, but deletion happens either way.
                    viewModel.bookmarkDataStore.getCardItem(position)?.let { item ->
                        item.articleData?.let { articleData ->
                            viewModel.sectionFeedAnalyticManager.sendBookmark(
                                articleData = articleData,
                                isReportedForNBY = true,
                                contentType = ContentType.VIDEO.takeIf { articleData.videos.isNotEmpty() }
                                    ?: ContentType.ARTICLE,
                                position = position,
                            )
                        }
                        viewModel.deleteBookmark(item)
                    }
                    Unit
                }
        }

    /**
     * Any actionKind besides these three falls into the bookmark removal branch.
     */
    companion object {
        private const val LAST_LIST_ITEM_DISPLAYING: Int = 1
        private const val LAST_GRID_ITEM_DISPLAYING: Int = 0

        private const val FEED_CHILD_ITEM_CLICKED: Int = 2
    }
}
