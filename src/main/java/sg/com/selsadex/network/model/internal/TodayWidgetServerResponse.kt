/*
 * Holds one widget item whose fields are all nullable with no defaults, so an absent or null JSON
 * key yields null; the JSON key pub_date maps to pubDate.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayWidgetServerResponse(
  @Json(name = "title") val title: String?,
  @Json(name = "link") val link: String?,
  @Json(name = "desc") val desc: String?,
  @Json(name = "author") val author: String?,
  @Json(name = "source") val source: String?,
  @Json(name = "pub_date") val pubDate: String?,
  @Json(name = "enclosure") val enclosure: EnclosureServerResponse?
)
