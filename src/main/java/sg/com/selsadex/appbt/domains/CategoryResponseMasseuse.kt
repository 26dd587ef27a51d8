/*
 * Produces the same feed as CardResponseMasseuse, but with every item's category blanked, because
 * the base class routes each item through getCardItemData.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.network.CardItem

class CategoryResponseMasseuse (cardDataMaker: BaseCardDataMaker) : CardResponseMasseuse(cardDataMaker) {
    override fun getCardItemData(cardItem: CardItem): CardData {
        val cardItemData = super.getCardItemData(cardItem)
        cardItemData.category = ""
        return cardItemData
    }
}
