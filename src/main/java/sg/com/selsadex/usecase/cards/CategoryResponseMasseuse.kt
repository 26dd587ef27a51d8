/*
 * Does the same card conversion as its parent, except that each item's category is set to an empty
 * string after cardDataMaker builds it.
 */
package sg.com.selsadex.usecase.cards

import sg.com.selsadex.platformdata.models.cards.CardParserOptions
import sg.com.selsadex.platformdata.models.network.CardItem

class CategoryResponseMasseuse(
    cardDataMaker: BaseCardDataMaker,
    cardParserOptions: CardParserOptions
): CardResponseMasseuse(
    cardDataMaker = cardDataMaker,
    cardParserOptions = cardParserOptions
) {

    override fun getCardItemData(cardItem: CardItem) = super.getCardItemData(cardItem).also { it.category = "" }

}
