/*
 * A card event callback that takes card data, a flag, an index and a long, and does nothing.
 */
package sg.com.selsadex.app.views.compose

import sg.com.selsadex.platformdata.models.cards.CardData

class NoOpCardDataAction : (CardData, Boolean, Int, Long) -> Unit {
    // Ignores the card event.
    override fun invoke(cardData: CardData, flag: Boolean, index: Int, value: Long) {}
}
