/*
 * Holds provider and url strings, both empty by default, marked for a Moshi adapter.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlePodcast(
    val provider: String = "",
    val url: String = "",
)
