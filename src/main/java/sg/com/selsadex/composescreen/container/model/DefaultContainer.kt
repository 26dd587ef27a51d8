/*
 * Holds an optional title and cards; the generated equals and hashCode compare only titleData and
 * cardType.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class DefaultContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = mutableListOf()
) : ListingContainer(cardType) {
    /**
     * Returns a new instance with the given cards, and titleData carries over unchanged.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)
}
