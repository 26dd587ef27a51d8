/*
 * Bookmark parser that turns one CardItem into a single-card FeedData of type BOOKMARK_ITEM, built
 * from the inherited getCardItemData.
 */
package sg.com.selsadex.usecase.bookmark

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.bookmark.BookmarkStorage
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

open class BookmarksCardParserBH(
    bookmarkStorage: BookmarkStorage,
    cardDataMaker: BaseCardDataMaker,
    cardParserOptions: CardParserOptions
) :
    BookmarksCardParser(
        bookmarkStorage,
        cardDataMaker,
        cardParserOptions
    ) {
    override fun toBookmarkFeedData(cardItem: CardItem): FeedData {
        return getCardItemData(cardItem).apply {
            // Setting the flag before wrapping means the FeedData holds card data already marked
            // as a bookmark, with the source CardItem kept beside it.
            isBookmark = true
        }.let { cardData ->
            FeedData(CardType.BOOKMARK_ITEM, listOf(cardData), listOf(cardItem))
        }
    }
}
