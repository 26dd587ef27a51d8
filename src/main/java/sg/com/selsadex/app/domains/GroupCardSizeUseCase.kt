package sg.com.selsadex.app.domains

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.domains.usecases.BaseGroupCardSizeUseCase
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.RegularItemGroup
import sg.com.selsadex.platformdata.models.feed.FeedData

/**
 * Regroups feed sections so each row of the grid fills the full width, inserting empty sections
 * where a row would be left part-filled.
 */
class GroupCardSizeUseCase: BaseGroupCardSizeUseCase(), sg.com.selsadex.appbt.domains.usecases.ItemGroupUseCase {

    override fun createItemGroupList(): ArrayList<RegularItemGroup> {
        return arrayListOf()
    }

    override fun execute(feedDataList: List<FeedData>): List<FeedData> {
        val feedDataListFiltered = super.execute(feedDataList)
        // An empty list after the base filtering is returned unchanged.
        if (feedDataListFiltered.isEmpty()) return feedDataListFiltered

        val newFeedDataList = arrayListOf<FeedData>()
        // Width still free in the current row; a new row starts at full width.
        var remainingSpan = CardColumnSpan.FULL_WIDTH.toInt()
        var previousSectionCardType: CardType? = null
        // These medium types may sit side by side in one row even though their types differ.
        val excludeCardTypeList = setOf(CardType.CAROUSEL_MEDIUM, CardType.SMALL_HEADLINE_MEDIUM, CardType.MULTI_STANDARD_MEDIUM)

        for (feedData in feedDataListFiltered) {
            // Sections without cards pass through and change neither the remaining width nor the
            // previous type.
            if (feedData.listData.isEmpty()) {
                newFeedDataList.add(feedData)
            } else {
                // we check on the first card in the section for determining the card type
                val cardData: CardData = feedData.listData.first()
                val currentSectionCardType = feedData.type

                // checking whether we should re-align the column grid
                if (remainingSpan < cardData.columnSpan  ||
                        (previousSectionCardType != null && currentSectionCardType != previousSectionCardType && !(
                                excludeCardTypeList.contains(currentSectionCardType) && excludeCardTypeList.contains(previousSectionCardType)
                        ))
                ) {
                    // if remaining fraction is greater than 0, and is smaller than the full fraction, we add empty view to the grid
                    if (0 < remainingSpan && remainingSpan < CardColumnSpan.FULL_WIDTH.toInt()) {
                        // Any remainder other than medium or small falls back to a small empty
                        // card.
                        val type = when (remainingSpan) {
                            CardColumnSpan.FULL_WIDTH.toInt() -> CardType.EMPTY
                            // if the remaining fraction equals to the medium card, insert empty medium card
                            CardColumnSpan.MEDIUM.toInt() -> CardType.EMPTY_MEDIUM
                            CardColumnSpan.SMALL.toInt() -> CardType.EMPTY_SMALL
                            else -> CardType.EMPTY_SMALL
                        }

                        val cardDataEmptyCard = CardData(
                            columnSpan = remainingSpan
                        )

                        // setting the card type so that it can be identified as an empty space
                        // getting unique identifier id for the feed data
                        val feedDataID = "empty_${type.name.lowercase()}_${System.currentTimeMillis()}_${newFeedDataList.size}"
                        // The id joins the empty type's name with the current time and its position in the list.
                        val feedData = FeedData(
                            id = feedDataID,
                            type = type, listData = listOf(cardDataEmptyCard),
                            listItems = emptyList()
                        )

                        newFeedDataList.add(feedData)
                    }

                    // After padding, the next section starts a fresh row.
                    remainingSpan = CardColumnSpan.FULL_WIDTH.toInt()
                }

                newFeedDataList.add(feedData)
                // A zero or negative remainder forces a new row for the next section without
                // padding.
                remainingSpan -= cardData.columnSpan
                previousSectionCardType = currentSectionCardType
            }
        }

        return newFeedDataList
    }

}
