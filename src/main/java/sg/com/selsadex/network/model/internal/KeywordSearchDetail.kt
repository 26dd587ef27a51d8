/*
 * Holds a keyword search's matching tags and authors, and each list becomes empty when its key is
 * absent.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordSearchDetail (
    @Json(name = "tags")
    val tags: List<TagDetail>? = emptyList(),
 
    @Json(name = "authors")
    val authors: List<AuthorDetail>? = emptyList(),
)
