/*
 * Declares a transform from one feed data list to another, plus a builder for a list of
 * RegularItemGroup.
 */
package sg.com.selsadex.app.domains.usecases

import sg.com.selsadex.platformdata.models.cards.RegularItemGroup
import sg.com.selsadex.platformdata.models.feed.FeedData

interface ItemGroupUseCase {
    fun execute(feedDataList: List<FeedData>): List<FeedData>
    fun createItemGroupList(): ArrayList<RegularItemGroup>
}
