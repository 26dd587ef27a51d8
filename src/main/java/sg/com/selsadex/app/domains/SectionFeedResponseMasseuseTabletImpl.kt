/*
 * Converts a feed response in two steps. It first runs the base SectionFeedResponseMasseuse
 * conversion, then replaces its feed list with the grouping from ItemGroupUseCase. It returns the
 * same FeedComponentData object that the base call built.
 */
package sg.com.selsadex.app.domains

import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao
import sg.com.selsadex.app.domains.usecases.ItemGroupUseCase
import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse

class SectionFeedResponseMasseuseTabletImpl(
    private val bookmarksDao: BookmarkDao,
    cardDataMaker: BaseCardDataMaker,
    private val itemGroupUseCase: ItemGroupUseCase,
    cardParserOptions: CardParserOptions
) : SectionFeedResponseMasseuse(bookmarksDao, cardDataMaker, cardParserOptions) {

    override fun <T> toFeedComponentData(
        genericResponse: T
    ): FeedComponentData {
        val feedComponentData = super.toFeedComponentData(genericResponse)

        // The grouped result is copied into a new mutable list, and the base object is changed in
        // place rather than copied.
        val grouping = itemGroupUseCase.execute(feedComponentData.feedList)
        feedComponentData.feedList = grouping.toMutableList()
        return feedComponentData
    }
}
