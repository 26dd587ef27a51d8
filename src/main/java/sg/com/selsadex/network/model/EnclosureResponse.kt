/*
 * Holds an enclosure's url and type, each an empty string when missing.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnclosureResponse(
    val url: String = "",
    val type: String = ""
)
