/*
 * Walks a feed in order and merges runs of consecutive items whose first card's regular size
 * matches a group from createItemGroupList into one FeedData. Other items pass through unchanged
 * and keep their order. An accumulator collects the ids, types, cards and items of the current
 * run, and it is flushed into the result and replaced when the run ends.
 */
package sg.com.selsadex.appbt.domains.usecases

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.RegularItemGroup
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem

abstract class BaseGroupCardSizeUseCase : ItemGroupUseCase {

    abstract override fun createItemGroupList(): ArrayList<RegularItemGroup>

    override fun execute(feedDataList: List<FeedData>): List<FeedData> {
        val result = ArrayList<FeedData>()
        val itemGroupList = createItemGroupList()
        var groupedFeedData = GroupedFeedData.create()

        // Each FeedData needs a non-empty listData, since first() throws on an empty list, and
        // only that first card joins a group.
        feedDataList.forEachIndexed { index, now ->
            val hasRegularSize = itemGroupList.any { group ->
                now.listData.first().cardSize.regular == group.groupCardSize.regular
            }

            if (hasRegularSize) {
                // Overwritten for each item, so a merged FeedData carries the id of its last
                // member.
                groupedFeedData.groupId = now.id
                // The type comes from the first member whose type is not DEFAULT.
                if (groupedFeedData.cardType == CardType.DEFAULT)
                    groupedFeedData.cardType = now.type
                groupedFeedData.cardItems.addAll(now.listItems)
                groupedFeedData.cardDataList.add(now.listData.first())

                // the group is added once it is full, it is the last item,
                // or the next item has a different regular size
                val firstCardData = groupedFeedData.cardDataList.first()
                // Example: with a group of size X and count 3, four X items in a row emit a group
                // of three, then the fourth alone when the feed ends. An X item followed by a Y
                // item emits a group of one.
                val isGroupComplete = groupedFeedData.cardDataList.isNotEmpty() && (
                        index == feedDataList.lastIndex ||
                                feedDataList[index + 1].listData.first().cardSize.regular != firstCardData.cardSize.regular ||
                                itemGroupList.any { group ->
                                    firstCardData.cardSize.regular == group.groupCardSize.regular &&
                                            groupedFeedData.cardDataList.size == group.groupItemCount
                                })
                if (isGroupComplete) {
                    result.add(
                        FeedData(
                            id = groupedFeedData.groupId,
                            type = groupedFeedData.cardType,
                            listData = groupedFeedData.cardDataList,
                            listItems = groupedFeedData.cardItems
                        )
                    )
                    groupedFeedData = GroupedFeedData.create()
                }
            } else {
                result.add(now)
            }
        }

        return result
    }

    private class GroupedFeedData(
        var groupId: String,
        var cardType: CardType,
        val cardDataList: MutableList<CardData>,
        val cardItems: MutableList<CardItem>
    ) {
        companion object {
            /**
             * Starts each run from fresh copies of a default FeedData's id, type and lists, so
             * this code never mutates the default instance's lists.
             */
            internal fun create(): GroupedFeedData {
                val feedData = FeedData()
                return GroupedFeedData(feedData.id, feedData.type, feedData.listData.toMutableList(), feedData.listItems.toMutableList())
            }
        }
    }
}
