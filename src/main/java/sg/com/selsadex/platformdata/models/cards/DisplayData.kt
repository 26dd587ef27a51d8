/*
 * Holds a card's display flags and a type; the flags default to false and type defaults to
 * "default".
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayData(
    var articleMedia: Boolean = false,
    var comment: Boolean = false,
    var type: String = "default",
    var brandedContent: Boolean = false,
    var sponsoredContent: Boolean = false,
)
