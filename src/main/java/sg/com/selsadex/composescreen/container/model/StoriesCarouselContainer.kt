/*
 * Holds an optional section title and the card list of a stories carousel.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.SectionTitleData

data class StoriesCarouselContainer(
    val titleData: SectionTitleData? = null,
    val cardType: List<ComposeCardType> = ArrayList(),
) : ListingContainer(cardType) {
    /**
     * The data-class copy keeps titleData and passes the new list to ListingContainer too.
     */
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer =
        copy(cardType = composeCardType)

}
