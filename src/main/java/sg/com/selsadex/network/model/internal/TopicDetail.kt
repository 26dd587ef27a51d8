/*
 * Holds a topic's code, name and weight, all strings that fall back to empty when their JSON key
 * is absent.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDetail(
  @Json(name = "code") val code: String = "",
  @Json(name = "name") val name: String = "",
  @Json(name = "weight") val weight: String = "",
)
