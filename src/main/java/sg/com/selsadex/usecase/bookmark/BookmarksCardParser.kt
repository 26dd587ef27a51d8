/*
 * Base for the bookmark card parsers. It extends CardResponseMasseuse, holds a BookmarkStorage,
 * and leaves each subclass to decide how one CardItem becomes a bookmark FeedData.
 */
package sg.com.selsadex.usecase.bookmark

import sg.com.selsadex.platformdata.models.bookmark.BookmarkStorage
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.usecase.cards.CardResponseMasseuse

abstract class BookmarksCardParser(
    open val bookmarkStorage: BookmarkStorage,
    cardDataMaker: BaseCardDataMaker,
    cardParserOptions: CardParserOptions
) : CardResponseMasseuse(
    cardDataMaker,
    cardParserOptions
) {
    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        // Only delegates, so feed parsing behaves exactly as in the superclass.
        return super.toFeedComponentData(genericResponse)
    }

    /**
     * Each subclass shown marks the card data as a bookmark, and they differ only in which
     * CardType they pick.
     */
    abstract fun toBookmarkFeedData(cardItem: CardItem): FeedData
}
