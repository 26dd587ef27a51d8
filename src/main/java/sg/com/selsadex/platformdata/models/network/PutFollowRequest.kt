/*
 * Request body wrapping a list of TagDetail entries, empty when "tags" is omitted.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutFollowRequest(
    @Json(name = "tags")
    val tags: List<TagDetail> = listOf(),
)
