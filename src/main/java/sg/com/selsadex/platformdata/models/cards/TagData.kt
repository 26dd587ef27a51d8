/*
 * Mutable tag record; every field defaults, so TagData() needs no arguments.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagData(
  var id: Long = 0,
  var name: String = "",
  var isFollow: Boolean = false,
  var feed: String = "",
)
