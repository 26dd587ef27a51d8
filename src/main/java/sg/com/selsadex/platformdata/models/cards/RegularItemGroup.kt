/*
 * A card group's title, card size and item count, each with a default for JSON that omits it.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegularItemGroup(
  var sectionGroupTitle: String = "",
  var groupCardSize: CardSizes = CardSizes(),
  var groupItemCount: Int = 1,
)
