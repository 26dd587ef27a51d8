/*
 * Serializable record of three strings whose defaults let input lacking any of the keys still
 * decode.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class External(
    val id: String = "",
    val sourceId: String = "",
    val source: String = "",
)
