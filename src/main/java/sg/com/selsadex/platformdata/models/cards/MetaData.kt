/*
 * Record of three mutable strings, each defaulting to an empty string.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaData(
    var name: String = "",
    var image: String = "",
    var description: String = "",
)
