/*
 * Menu entry fields for a section, defaulting to empty strings and a level of 0.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionMenuData(
  var code: String = "",
  var name: String = "",
  var feed: String = "",
  var type: String = "",
  var icon: String = "",
  var level: Int = 0
)
