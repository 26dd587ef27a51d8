package sg.com.selsadex.platformdata.models.cards

/**
 * News Ticker Data Wrapper
 */
data class NewsTickerData(
    val termName: String = "",
    val termUrl: String = "",
    val articles: List<NewsTickerItem> = listOf()
)
