/*
 * Holds an id, name and feed, each with a default, so JSON may omit any of them.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagData(
  @Json(name = "id")
  val id: Long = 0L,
  @Json(name = "name")
  val name: String = "",
  @Json(name = "feed")
  val feed: String = ""
)
