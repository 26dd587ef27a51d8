/*
 * Holds one key, value and weight triple, all strings that default to empty, serialized by
 * UserTopicDetailJsonAdapter.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTopicDetail(
    @Json(name = "key") val key: String = "",
    @Json(name = "value") val value: String = "",
    @Json(name = "weight") val weight: String = ""
)
