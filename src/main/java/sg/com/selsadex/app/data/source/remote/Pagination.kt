/*
 * Decodes paging state from JSON; the totalPages key fills total, and absent keys default to zero
 * or empty.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val current: Int = 0,
    val next: Int = 0,
    @SerialName("totalPages")
    val total: Int = 0,
    val nextPageParameter: String = ""
)
