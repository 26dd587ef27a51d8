package sg.com.selsadex.platformdata.models.cards

/**
 * News Ticker Item data class
 */
data class NewsTickerItem (
    val title: String = "",
    val url: String = "",
)
