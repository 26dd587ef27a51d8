/*
 * Serializable response holding status, code, message and bookmark strings; missing fields decode
 * as false, zero or empty.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarksFullListResponse(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String = "",
    val bookmarks: List<String> = emptyList(),
)
