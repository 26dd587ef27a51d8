/*
 * Holds the key, value and weight of a user topic, all strings that default to empty when missing
 * from JSON.
 */
package sg.com.selsadex.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTopicDetail(
        @Json(name = "key") val key: String = "",
        @Json(name = "value") val value: String = "",
        @Json(name = "weight") val weight: String = ""
)
