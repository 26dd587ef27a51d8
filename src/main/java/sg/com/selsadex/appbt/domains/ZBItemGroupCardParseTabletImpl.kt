/*
 * Extends the bookmark-aware card parser by post-processing its parsed feed list. Items first pass
 * through the item-group use case, then through the grid line divider use case, and the resulting
 * mutable list replaces feedList on the same parsed object that is returned.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.appbt.domains.usecases.GridLineDividerUseCase
import sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

class ZBItemGroupCardParseTabletImpl constructor(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,
) : BookmarksCardParserZB(bookmarksDao, cardDataMaker){

    override fun <T> toFeedComponentData(genericResponse: T): FeedComponentData {
        val parsedFeedComponentData = super.toFeedComponentData(genericResponse)

        parsedFeedComponentData.apply {
            // Dividers are computed from the already grouped list, not from the raw parsed one.
            feedList = itemGroupUseCase.execute(feedList).run {
                GridLineDividerUseCase(this).execute().toMutableList()
            }
        }
        return parsedFeedComponentData
    }
}
