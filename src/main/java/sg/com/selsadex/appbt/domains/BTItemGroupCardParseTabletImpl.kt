/*
 * Follows the same flow as the BH tablet parser, but builds on the BT bookmark parser and has no
 * divider step. The parent's feed list, already bookmark-flagged, passes through ItemGroupUseCase
 * only.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class BTItemGroupCardParseTabletImpl(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,

    ) : BookmarksCardParserBT(bookmarksDao, cardDataMaker) {

    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val componentData = super.toFeedComponentData(genericResponse)
        val feedDataList = componentData.feedList
        // The return inside apply exits toFeedComponentData itself, returning the parent's object
        // with its feedList swapped.
        itemGroupUseCase.execute(feedDataList).apply {
            componentData.feedList = this.toMutableList()
            return componentData
        }

    }

}
