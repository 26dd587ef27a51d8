/*
 * Holds an id and a name, both with defaults, so JSON may omit either.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagDetail(
  @Json(name = "id")
  val id: Long = 0L,
  @Json(name = "name")
  val name: String = ""
)
