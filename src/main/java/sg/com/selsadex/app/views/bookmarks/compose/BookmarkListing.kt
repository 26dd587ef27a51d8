/*
 * Renders bookmarked articles as a lazily composed vertical list of cards, giving each card its
 * position, a formatted publish time and whether its id is among those selected for removal.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.app.views.compose.BookmarkListingCard
import sg.com.selsadex.app.views.compose.data.ArticleListItem

@Composable
fun BookmarksListing(
    isEditMode: Boolean,
    bookmarkList: List<ArticleListItem>,
    selectedBookmarkIdForRemoval: List<String>,
    modifier: Modifier = Modifier, onItemClicked: (Int, ArticleListItem) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // Each card's checked state comes from a linear search of the selection list by item id,
        // and its click callback captures this row's index and item for the caller.
        itemsIndexed(bookmarkList) { index, item ->
            BookmarkListingCard(index = index, title = item.title, section = item.sectionName, publishedDate = ZBDateUtil.getDatetimeLabelForArticleListing(item.publishedTime), modifier = Modifier.animateItem(), imageUrl = item.imageUrl, checked = selectedBookmarkIdForRemoval.contains(item.id), isEditMode = isEditMode, itemType = item.itemType, onItemClicked = { onItemClicked(index, item) })
        }
    }
}
