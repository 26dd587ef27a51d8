/*
 * Holds a podcast's provider and url, each defaulting to an empty string when left out.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticlePodcast(
    @Json(name = "provider")
    val provider: String? = "",
    @Json(name = "url")
    val url: String? = ""
)
