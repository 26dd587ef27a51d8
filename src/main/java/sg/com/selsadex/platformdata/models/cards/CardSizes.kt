/*
 * Holds two size strings for a card, each defaulting to empty when absent.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardSizes(
    var regular: String = "",
    var compact: String = ""
)
