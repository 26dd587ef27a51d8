/*
 * Bookmark parser variant that gives each bookmarked card the BOOKMARK_ITEM card type.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

open class BookmarksCardParserBH(
    bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker
) : BookmarksCardParser (bookmarksDao, cardDataMaker){
    /**
     * The item sits in one-element lists so listData[0] pairs with listItems[0], and isBookmark is
     * set on the made card.
     */
    override fun toBookmarkFeedData(cardItem: CardItem): FeedData {
        return FeedData(
            listData = listOf(getCardItemData(cardItem).apply { isBookmark = true }),
            cardType = CardType.BOOKMARK_ITEM,
            listItems = listOf(cardItem)
        )
    }
}
