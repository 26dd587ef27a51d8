/*
 * Serializable body holding a search term, sort order and page number.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class SearchRequestBody(
    val searchTerm: String,
    val order: String,
    val page: Int
)
