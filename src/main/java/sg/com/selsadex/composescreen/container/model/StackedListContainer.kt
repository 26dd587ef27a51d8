/*
 * Combines an optional title with a card list that the base composeCardType shares by reference.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class StackedListContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = mutableListOf()
) : ListingContainer(cardType) {
    /**
     * copy yields a new object whose base list is the passed composeCardType.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)
}
