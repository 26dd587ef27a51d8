/*
 * Converts between stored BookmarkItem rows and feed models. Moshi serializes a whole CardItem to
 * JSON for storage, and getFeedDataList parses that JSON back and passes it through
 * BookmarksCardParser.
 */
package sg.com.selsadex.appbt.views.bookmarks

import com.squareup.moshi.JsonAdapter
import java.util.Calendar
import sg.com.selsadex.appbt.domains.BookmarksCardParser
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

class BookmarksModelMapper(
    private val moshiAdapter: JsonAdapter<CardItem>,
    private val bookmarksCardParser: BookmarksCardParser
) {

    fun getBookMarkItem(bookmarkedCardItem: CardItem): BookmarkItem? {
        // Returns null when the card has no article data. Otherwise the id comes from the article
        // and the timestamp is the current time in milliseconds.
        return bookmarkedCardItem.articleData?.let { articleData ->
            val cardItem = moshiAdapter.toJson(bookmarkedCardItem)
            BookmarkItem(
                articleData.id,
                cardItem,
                Calendar.getInstance().timeInMillis
            )

        }
    }

    fun getFeedDataList(list: List<BookmarkItem>): List<FeedData> {
        val bookmarkFeedDataList: MutableList<FeedData> = mutableListOf()
        list.forEach {
            val cardItemJson = it.cardItem
            val bookmarkCardItem = moshiAdapter.fromJson(cardItemJson)
            val bookmarkFeedData = bookmarkCardItem?.let {
                bookmarksCardParser.toBookmarkFeedData(bookmarkCardItem)
            }
            // Items whose JSON parses to null, or that the parser maps to null, are dropped. So
            // three stored items with one such entry give a two-item list, kept in order.
            bookmarkFeedData?.let {
                bookmarkFeedDataList.add(it)
            }
        }
        return bookmarkFeedDataList
    }
}
