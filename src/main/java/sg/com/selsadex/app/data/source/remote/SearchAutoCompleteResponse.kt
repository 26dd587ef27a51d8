/*
 * Decoded autocomplete reply whose absent fields default to zero, an empty string or empty lists.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class SearchAutoCompleteResponse(
    val code: Int = 0,
    val message: String = "",
    val data: List<SearchAutoCompleteData> = emptyList(),
    val highlightKeywords: List<String> = emptyList()
)
