/*
 * Models a decoded article listing reply; every field has a default, so keys absent from the
 * payload still decode.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/**
 * An absent pagination key decodes to a default Pagination(); only an explicit null gives null.
 */
@Serializable
data class ArticleListingResponse(
    val code: Int = 0,
    val message: String = "",
    val data: List<Data> = listOf(),
    val pagination: Pagination? = Pagination(),
    val searchTerm: String = "",
    val highlightKeywords: List<String> = listOf(),
    val totalCount: Int = 0
)
