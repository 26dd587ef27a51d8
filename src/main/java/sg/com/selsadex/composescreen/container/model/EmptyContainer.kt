package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType

/**
 * Holds no cards: composeCardType takes the base default empty list.
 */
object EmptyContainer : ListingContainer() {
    // The empty container ignores the given cards and stays the shared instance.
    override fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer {
        return this
    }
}
