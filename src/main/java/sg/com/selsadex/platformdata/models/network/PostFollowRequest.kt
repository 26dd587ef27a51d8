/*
 * Request body listing the tags to follow, with tags defaulting to an empty list when absent.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostFollowRequest(
    @Json(name = "tags")
    val tags: List<TagDetail> = emptyList()
)
