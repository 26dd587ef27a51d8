/*
 * Carries a keyword response: a status code and message, tag and default tag lists, a visitor id
 * and a follow-tag limit.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class KeywordResponse(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "tags") val tags: List<TagDetail> = emptyList(),
    @Json(name = "defaultTags") val defaultTags: List<TagDetail> = emptyList(),
    @Json(name = "aovisitorid") val aoVisitorId: String = "",
    @Json(name = "followTagsLimit") val followTagsLimit: Int = 0,
)
