/*
 * Base type exposing composeCardType; each subclass decides in copyWithCardType which container
 * results from a new card list.
 */
package sg.com.selsadex.composescreen.container.model

import sg.com.selsadex.composescreen.card.model.ComposeCardType

abstract class ListingContainer(
    val composeCardType: List<ComposeCardType> = mutableListOf()
) {
    abstract fun copyWithCardType(composeCardType: List<ComposeCardType>): ListingContainer
}
