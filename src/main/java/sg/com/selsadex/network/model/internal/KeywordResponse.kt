/*
 * Describes the JSON body holding a status code, a message, two lists of tag details, a visitor id
 * and a follow-tag limit. Any key missing from the JSON takes the default given here.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordResponse (
    @Json(name = "code")
    val code: Int = 0,
 
    @Json(name = "message")
    val message: String? = "",
 
    @Json(name = "tags")
    val tags: List<TagDetail>? = emptyList(),

    @Json(name = "defaultTags")
    val defaultTags: List<TagDetail>? = emptyList(),

    @Json(name = "aovisitorid")
    val aoVisitorId: String? = "",

    @Json(name = "followTagsLimit")
    val followTagsLimit: Int = 0
)
