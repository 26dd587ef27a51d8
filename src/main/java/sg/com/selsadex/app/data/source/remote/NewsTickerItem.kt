/*
 * Serializable ticker article whose title and url, lacking defaults, must both be present.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class NewsTickerItem(
    val title: String,
    val url: String
)
