package sg.com.selsadex.app.base.composeCardParser

import sg.com.selsadex.composescreen.card.model.ComposeCardType
import sg.com.selsadex.composescreen.card.model.ContentData
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem

/**
 * Every card becomes ComposeCardType.Unknown, whatever the item type, feed or card data.
 */
open class BaseRegularTypeParserImpl : TypeParser() {

  override fun parse(
      feedData: FeedData,
      cardItem: CardItem,
      cardData: CardData
  ): ComposeCardType {
    val itemType = cardItem.itemType
    val articleData: ArticleData? = cardItem.articleData
    // A null articleData yields empty title and subtitle strings rather than failing.
    return ComposeCardType.Unknown(
        ContentData(
            articleData?.title ?: "",
            articleData?.subHeadline ?: ""))
  }

  override fun getArticleDescription(articleData: ArticleData): String = articleData.subHeadline

}
