/*
 * Extends the ZB bookmark parser for tablet item-group feeds. The parent builds the feed and flags
 * bookmarked cards first. The resulting list then goes through ItemGroupUseCase, and its output
 * goes through GridLineDividerUseCase before being stored back.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.domains.usecases.GridLineDividerUseCase
import sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class BHItemGroupCardParseTabletImpl(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,

) : BookmarksCardParserZB(bookmarksDao, cardDataMaker) {

    /**
     * This hands back the same componentData object the parent produced. Only its feedList is
     * replaced, with a mutable copy of the divider step's result.
     */
    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val componentData = super.toFeedComponentData(genericResponse)
        val feedDataList = componentData.feedList
        GridLineDividerUseCase(itemGroupUseCase.execute(feedDataList)).execute().apply {
            componentData.feedList = this.toMutableList()
            return componentData
        }

    }

}
