package sg.com.selsadex.app.base.composeCardParser

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * Maps one card item, with its feed and card context, to a compose card type.
 */
abstract class TypeParser {
    abstract fun parse(
        feedData: FeedData,
        cardItem: CardItem,
        cardData: CardData
    ): ComposeCardType

    /**
     * Text shown beneath an article's title.
     */
    abstract fun getArticleDescription(articleData: ArticleData): String
}
