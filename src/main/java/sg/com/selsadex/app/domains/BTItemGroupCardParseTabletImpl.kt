/*
 * Builds bookmark feed data with the BT bookmark card parser, then replaces its feed list with the
 * result of the item group use case before returning the same data object.
 */
package sg.com.selsadex.app.domains

import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.usecase.bookmark.BookmarksCardParserBT
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

class BTItemGroupCardParseTabletImpl(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,
    cardParserOptions: CardParserOptions
) : BookmarksCardParserBT(bookmarksDao, cardDataMaker, cardParserOptions) {

    /**
     * Parses the response and groups its feed items with the item group use case.
     */
    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        // The parent does the parsing, so grouping needs its feed list first.
        val data = super.toFeedComponentData(genericResponse)

        // The grouped result becomes a new mutable list assigned over the parent's list rather
        // than edited in place.
        data.feedList = itemGroupUseCase.execute(data.feedList).toMutableList()
        return data
    }
}
