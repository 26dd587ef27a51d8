/*
 * Turns a two-argument card callback into a one-argument one by binding a fixed index; every mode
 * value forwards the card with that index.
 */
package sg.com.selsadex.app.views.compose

import sg.com.selsadex.platformdata.models.cards.CardData

internal class CardItemClickHandler(
    private val index: Int,
    private val mode: Int,
    private val onItemClick: (CardData, Int) -> Unit
) : (CardData) -> Unit {

    override fun invoke(item: CardData) {
        when (mode) {
            0 -> onItemClick(item, index)
            else -> onItemClick(item, index)
        }
    }
}
