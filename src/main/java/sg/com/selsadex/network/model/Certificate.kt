/*
 * Holds a host name with its list of pin strings, read and written by Moshi.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Certificate(
    val hostName: String,
    val pins: List<String>
)
