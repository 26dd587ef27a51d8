/*
 * Holds an optional title and cards; built with defaults, it starts with no title and an empty
 * list.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class PortraitVideoContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = mutableListOf()
) : ListingContainer(cardType) {
    /**
     * Only cardType is replaced, and titleData stays as it was.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)
}
