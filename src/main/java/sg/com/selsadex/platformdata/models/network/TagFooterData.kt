/*
 * Holds a title, a text, a nested TagData and a TagLink, all with defaults, so JSON may omit any
 * key.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagFooterData(
  @Json(name = "title")
  val title: String = "",
  @Json(name = "text")
  val text: String = "",
  @Json(name = "tag")
  val tag: TagData = TagData(),
  @Json(name = "link")
  val link: TagLink = TagLink()
)
