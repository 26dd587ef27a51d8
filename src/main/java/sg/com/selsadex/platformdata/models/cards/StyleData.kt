/*
 * Holds style settings whose defaults (empty strings, displayDate true, variant DEFAULT) are used
 * when parsed JSON lacks a key.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.HorizontalSnippetCarouselVariantType

@JsonClass(generateAdapter = true)
data class StyleData (
  var title: String = "",
  var backgroundColor: String = "",
  var displayDate: Boolean = true,
  var categoryBackgroundColor: String = "",
  var localHasLineBreak: Boolean = false,
  var variant: HorizontalSnippetCarouselVariantType = HorizontalSnippetCarouselVariantType.DEFAULT,
)
