/*
 * Decodes a news ticker response and turns it into one full-width news ticker feed entry, with
 * missing fields falling back to empty strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable
import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.cards.NewsTickerData as CardNewsTickerData
import sg.com.selsadex.platformdata.models.cards.NewsTickerItem as CardNewsTickerItem

@Serializable
data class NewsTickerResponse(
    val code: Int = 0,
    val message: String = "",
    val data: NewsTickerData? = null
) {
    fun toFeedData(): FeedData {
        // Each article keeps only its title and url; a null data or article list gives an empty
        // list.
        val articles = data?.articles?.map {
            CardNewsTickerItem(title = it.title, url = it.url)
        } ?: emptyList()
        // The feed holds exactly one card under a fixed id, even when there are no articles.
        return FeedData(
            id = "news-ticker",
            type = CardType.NEWS_TICKER,
            listData = listOf(
                CardData(
                    newsTickerData = CardNewsTickerData(
                        termName = data?.termName ?: "",
                        termUrl = data?.termUrl ?: "",
                        articles = articles
                    ),
                    columnSpan = CardColumnSpan.FULL_WIDTH.toInt()
                )
            )
        )
    }
}
