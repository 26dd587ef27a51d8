/*
 * Merges each run of consecutive feed entries into one combined entry when their first card's
 * regular size is listed by the subclass's item groups, and passes other entries through in order.
 * A pending GroupedFeedData collects cards and headers. It is emitted and reset when the run
 * breaks, the input ends, or the group reaches its configured item count.
 */
package sg.com.selsadex.app.domains.usecases

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.RegularItemGroup
import sg.com.selsadex.platformdata.models.feed.FeedData

abstract class BaseGroupCardSizeUseCase : ItemGroupUseCase {
    abstract override fun createItemGroupList(): ArrayList<RegularItemGroup>

    override fun execute(feedDataList: List<FeedData>): List<FeedData> {
        val groupedFeedDataList = mutableListOf<FeedData>()
        val itemGroupList = createItemGroupList()
        var groupedFeedData = GroupedFeedData.create()

        // Each entry's listData must be non-empty, because first() on it, and on the next entry's
        // listData, throws otherwise.
        feedDataList.forEachIndexed { index, feedData ->
            var isOneOfGroup = itemGroupList.isNotEmpty() &&
                itemGroupList.any { feedData.listData.first().cardSize.regular ==
                    it.groupCardSize.regular
                }

            if (!isOneOfGroup) {
                groupedFeedDataList.add(feedData)
            } else {
                // The title is overwritten for each member, so an emitted group takes the id of
                // its last entry, while cardType keeps the first non-DEFAULT type it sees.
                groupedFeedData.title = feedData.id
                groupedFeedData.cardType = groupedFeedData.cardType
                    .takeIf { it != CardType.DEFAULT }
                    ?: feedData.type

                groupedFeedData.headers.addAll(feedData.listItems)
                groupedFeedData.cards.add(feedData.listData.first())

                // Every card in a pending group shares one regular size, so the first card stands
                // for the size of the whole group.
                var lastCardData = groupedFeedData.cards.first()
                isOneOfGroup = groupedFeedData.cards.isNotEmpty()
                if (isOneOfGroup) {
                    // Check if the next feedData can still be included.
                    isOneOfGroup = index != feedDataList.size - 1 &&
                        feedDataList[index + 1].listData.first().cardSize.regular ==
                        lastCardData.cardSize.regular

                    // Close the pending group once it reaches the item count of its group.
                    if (isOneOfGroup) {
                        // Example: with one group of size M and count 2, entries A, B and C of
                        // size M, then D of size S (not in any group), give [A+B] closed at the
                        // count, then [C] closed because D differs, then D unchanged.
                        isOneOfGroup = itemGroupList.none {
                            lastCardData.cardSize.regular == it.groupCardSize.regular &&
                                groupedFeedData.cards.size == it.groupItemCount
                        }
                    }
                    if (!isOneOfGroup) {
                        groupedFeedDataList.add(
                            FeedData(
                                groupedFeedData.title,
                                groupedFeedData.cardType,
                                listData = groupedFeedData.cards,
                                listItems = groupedFeedData.headers
                            )
                        )
                        groupedFeedData = GroupedFeedData.create()
                    }
                }
            }
        }
        return groupedFeedDataList
    }
}
