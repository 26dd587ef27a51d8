/*
 * Describes one feed row: its card type, extra display settings, parsed card data or card items,
 * and a feed-package style, all starting from empty or default values.
 */
package sg.com.selsadex.platformdata.models.feed

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * The secondary constructor sets only the type and the two lists, so id, extras, style and section
 * feed type keep their defaults.
 */
data class FeedData(
    var id: String = "",
    var type: CardType = CardType.DEFAULT,
    var cardDataListExtra: CardDataListExtra = CardDataListExtra(),
    var listData: List<CardData> = emptyList(),
    var listItems: List<CardItem> = emptyList(),
    var styleData: StyleData = StyleData(),
    var sectionFeedType: String = ""
) {
    /** A row of the given card type, as the card parsers make it. */
    constructor(
        cardType: CardType,
        listData: List<CardData> = emptyList(),
        listItems: List<CardItem> = emptyList(),
    ) : this(type = cardType, listData = listData, listItems = listItems)
}
