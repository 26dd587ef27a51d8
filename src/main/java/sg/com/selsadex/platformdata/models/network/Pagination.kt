/*
 * Paging state from JSON; the totalPages key fills total, and absent keys leave zero, an empty
 * string or false.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "current") val current: Int = 0,
    @Json(name = "next") val next: Int = 0,
    @Json(name = "totalPages") val total: Int = 0,
    @Json(name = "nextPageParameter") val nextPageParameter: String = "",
    val isFirstPage: Boolean = false
)
