/*
 * Parses bookmark card responses with the inherited parser, then runs the resulting feed list
 * through the item-group use case before returning it.
 */
package sg.com.selsadex.app.domains

import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.usecase.bookmark.BookmarksCardParserZB
import sg.com.selsadex.usecase.cards.BaseCardDataMaker

class ZBItemGroupCardParseTabletImpl constructor(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,
    cardParserOptions: CardParserOptions
) : BookmarksCardParserZB(
    bookmarkStorage = bookmarksDao,
    cardDataMaker = cardDataMaker,
    cardParserOptions = cardParserOptions
) {
    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val response = super.toFeedComponentData(genericResponse)
        // The super result is changed in place and returned; its feed list becomes a new mutable
        // list holding whatever the use case returns.
        response.feedList = itemGroupUseCase.execute(response.feedList).toMutableList()
        return response
    }
}
