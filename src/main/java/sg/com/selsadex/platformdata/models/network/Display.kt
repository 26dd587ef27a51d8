/*
 * Five boolean display flags and a type string, all with defaults; updatedTimestamp is the only
 * flag that defaults to true.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Display (
    val articleMedia: Boolean= false,
    val comment: Boolean= false,
    val type: String= "default",
    val brandedContent: Boolean= false,
    val sponsoredContent: Boolean= false,
    val updatedTimestamp: Boolean= true,
)
