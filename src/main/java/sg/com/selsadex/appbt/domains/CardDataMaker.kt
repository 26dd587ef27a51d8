/*
 * Builds CardData from a CardItem according to its item type. Content types use the base maker and
 * then get formatted published and updated dates. WebView items are built directly from their
 * webViewData, and all other types fall back to the base maker unchanged.
 */
package sg.com.selsadex.appbt.domains

import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem

class CardDataMaker : BaseCardDataMaker() {
    /**
     * The sub-headline is used when present; the teaser is used when the sub-headline is an empty
     * string.
     */
    override fun findDescription(articleData: ArticleData): String =
        if (articleData.subHeadline.isEmpty()) articleData.teaser
        else articleData.subHeadline

    override fun make(cardItem: CardItem): CardData {
        // Type names are matched exactly, so a differently cased itemType falls to the else
        // branch.
        when (cardItem.itemType) {
            in listOf(
                "Interactive",
                "Video",
                "AutoplayVideo",
                "Article",
                "Podcast",
                "Gallery"
            ) -> return super.make(cardItem).apply {
                val article = cardItem.articleData
                // Without articleData, the base result is returned with dates left as the base
                // maker set them.
                if (article != null) {
                    // Breaking-news sections also show today's time after the date
                    val isEmpty = when (article.section.name) {
                        "即时", "即時" -> {
                            ZBDateUtil.parseTodayTime(
                                article.publishedTime,
                                LocaleManager.getString(R.string.filled_bullet)
                            )
                        }
                        else -> ""
                    }
                    // For any other section this is just parseDateTime's result. For the listed
                    // sections, the today-time suffix is appended with no separator added here.
                    this.publishedDate = "${ZBDateUtil.parseDateTime(article.publishedTime)}$isEmpty"
                    this.updateDate = ZBDateUtil.parseDateTime(article.lastUpdated)
                }
            }
            "WebView" -> {
                val webViewData = cardItem.webViewData
                // A WebView item without webViewData yields a default CardData instead of failing.
                return if (webViewData != null) {
                    CardData(category = webViewData.category, url = webViewData.url, type = cardItem.itemType)
                } else CardData()
            }
            else -> return super.make(cardItem)
        }
    }

}
