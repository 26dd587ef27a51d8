/*
 * Holds text and url strings, both empty by default, marked for a Moshi adapter.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleSponsor(
    val text: String = "",
    val url: String = "",
)
