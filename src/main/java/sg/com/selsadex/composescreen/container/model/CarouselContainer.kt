/*
 * Keeps an optional title plus a card list, which it also hands up to the base class as
 * composeCardType.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class CarouselContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = mutableListOf()
) : ListingContainer(cardType) {
    /**
     * copy reruns the constructor, keeping titleData and pointing the base list at the new cards.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)
}
