/*
 * Defines a network model, External, with three string fields that each default to empty, for
 * Moshi to read and write.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class External(
    val id: String = "",
    val sourceId: String = "",
    val source: String = ""
)
