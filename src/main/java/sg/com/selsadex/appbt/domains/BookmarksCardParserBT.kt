/*
 * Bookmark parser variant whose cards use a plain layout, with or without image depending on the
 * card's image URLs.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

open class BookmarksCardParserBT(
    bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker
) : BookmarksCardParser (bookmarksDao, cardDataMaker){
    override fun toBookmarkFeedData(cardItem: CardItem): FeedData {
        // isBookmark is set on the made card before it is wrapped.
        val cardData = getCardItemData(cardItem).apply { isBookmark = true }
        // PLAIN_IMAGE is chosen when getCardItemData produced at least one image URL, otherwise
        // PLAIN; an empty imageUrls list gives PLAIN.
        return FeedData(
            listData = listOf(cardData),
            cardType = if(cardData.imageUrls.isNotEmpty())CardType.PLAIN_IMAGE else CardType.PLAIN,
            listItems = listOf(cardItem)
        )
    }
}
