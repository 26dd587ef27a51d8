/*
 * Serializable ticker payload: term name, URL and articles, each defaulting when absent from
 * input.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class NewsTickerData(
    val termName: String = "",
    val termUrl: String = "",
    val articles: List<NewsTickerItem> = emptyList()
)
