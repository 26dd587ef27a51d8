/*
 * Declares building a list of RegularItemGroup and transforming one FeedData list into another.
 */
package sg.com.selsadex.appbt.domains.usecases

import sg.com.selsadex.platformdata.models.cards.RegularItemGroup
import sg.com.selsadex.platformdata.models.feed.FeedData

interface ItemGroupUseCase {
    fun createItemGroupList(): ArrayList<RegularItemGroup>
    fun execute(feedDataList: List<FeedData>): List<FeedData>

}
