/*
 * Decoded hot-keyword reply; absent fields default to zero, an empty string or an empty list.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class SearchHotKeywordResponse(
    val code: Int = 0,
    val message: String = "",
    val data: List<String> = emptyList()
)
