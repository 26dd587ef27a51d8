package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paging block of a feed response.
 */
@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "current") val current: Int = 0,
    @Json(name = "next") val next: Int = 0
)
