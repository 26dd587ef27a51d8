/*
 * Base for the bookmark card parsers. CardResponseMasseuse builds the feed, then every saved
 * bookmark is loaded and each card with a matching article id is flagged. Subclasses supply only
 * toBookmarkFeedData.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

abstract class BookmarksCardParser(
    protected val bookmarkDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker
) : CardResponseMasseuse(cardDataMaker) {

    /**
     * Turns one CardItem into a single-card FeedData; every shown override flags that card as
     * bookmarked.
     */
    abstract fun toBookmarkFeedData(cardItem: CardItem): FeedData


    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val feedComponentData = super.toFeedComponentData(genericResponse)
        val feedList = feedComponentData.feedList
        // blockingGet holds the calling thread until the DAO produces the bookmark list.
        val id: List<BookmarkItem> = bookmarkDao.loadAllBookMarks().blockingGet()
        val pagination = feedComponentData.pagination
        // Mark every card whose article is bookmarked
        id.map { dummyItem ->
            feedList.forEach { feedItem ->
                feedItem.listItems.forEachIndexed { index, cardItem ->
                    if (dummyItem.articleId == cardItem.articleData?.id) {
                        // listData is indexed with listItems' index, so both lists must keep the
                        // same length and order. The matching costs bookmarks × cards comparisons.
                        feedItem.listData[index].isBookmark = true
                    }
                }
            }
        }
        // A new FeedComponentData wraps a copy of the flagged list; pagination passes through
        // unchanged.
        return FeedComponentData(feedList.toMutableList(), pagination)
    }

}
