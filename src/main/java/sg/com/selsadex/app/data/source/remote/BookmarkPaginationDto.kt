/*
 * Serializable paging counters; any field missing from decoded input becomes zero.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkPaginationDto(
    val current: Int = 0,
    val next: Int = 0,
    val totalPages: Int = 0,
)
