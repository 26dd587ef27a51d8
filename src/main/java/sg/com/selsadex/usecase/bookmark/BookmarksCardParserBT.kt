/*
 * Bookmark parser that turns one CardItem into a single-card FeedData, choosing the type by
 * whether the card has images.
 */
package sg.com.selsadex.usecase.bookmark

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.bookmark.BookmarkStorage
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

open class BookmarksCardParserBT(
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
        // The card data is flagged as a bookmark before its type is chosen and it is wrapped.
        return getCardItemData(cardItem).apply { isBookmark = true }.let { cardData ->
            FeedData(when {
                    // Example: card data with one image URL gives STANDARD, and an empty imageUrls
                    // list gives PLAIN. The BH, ST and ZB parsers always use BOOKMARK_ITEM
                    // instead.
                    cardData.imageUrls.isNotEmpty() -> CardType.STANDARD
                    else -> CardType.PLAIN
                }, listOf(cardData), listOf(cardItem))
        }
    }
}
