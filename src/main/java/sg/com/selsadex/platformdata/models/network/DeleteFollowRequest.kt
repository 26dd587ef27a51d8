/*
 * Body serialized by Moshi that carries a list of TagDetail under the JSON key tags, empty by
 * default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFollowRequest  (
    @Json(name = "tags") val tags: List<TagDetail> = listOf()
)
