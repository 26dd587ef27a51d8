/*
 * Stores an optional title and a card list, passing the same list to ListingContainer's
 * constructor.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class HorizontalListingContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = mutableListOf()
) : ListingContainer(cardType) {
    /**
     * Builds a fresh copy, so the original instance keeps its own list.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)
}
