/*
 * Parses bookmark cards so that each item has hasCategoryListing off and displayCategory taken
 * from a mutable flag. A bookmark entry wraps one such item in a BOOKMARK_ITEM FeedData.
 */
package sg.com.selsadex.usecase.cards

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.bookmark.BookmarkStorage
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.bookmark.BookmarksCardParser

open class SectionFeedResponseMasseuse(
    bookmarkStorage: BookmarkStorage,
    cardDataMaker: BaseCardDataMaker,
    cardParserOptions: CardParserOptions
): BookmarksCardParser(
    bookmarkStorage = bookmarkStorage,
    cardDataMaker = cardDataMaker,
    cardParserOptions = cardParserOptions
) {

    /**
     * This is read on every getCardItemData call, so set it before parsing; changing it afterwards
     * does not affect items already built.
     */
    var displayCategory = false

    override fun getCardItemData(cardItem: CardItem): CardData = super.getCardItemData(cardItem).also {
        it.hasCategoryListing = false
        it.displayCategory = displayCategory
    }

    /**
     * Builds the item through getCardItemData, so the category settings above apply, then marks it
     * as a bookmark. listData and listItems each hold that single item.
     */
    override fun toBookmarkFeedData(cardItem : CardItem): FeedData {

        val data = getCardItemData(cardItem).also { it.isBookmark = true }

        return FeedData(
            cardType = CardType.BOOKMARK_ITEM,
            listData = listOf(data),
            listItems = listOf(cardItem),
        )
    }

}
