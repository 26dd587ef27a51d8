/*
 * Models a section heading's title, link and sash, each with a default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionTitleData(
  @Json(name = "title")
  val title: String = "",
  @Json(name = "link")
  val link: Link = Link(),
  @Json(name = "sash")
  val sash: Sash = Sash()
){
  /**
   * Reads ignore the stored value: the getter returns true only when link.id and link.target are
   * both non-empty.
   */
  @Json(name = "hasCategoryListing")
  var hasCategoryListing: Boolean = false
    get() = link.id.isNotEmpty() && link.target.isNotEmpty()
}
