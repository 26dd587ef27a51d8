/*
 * Wraps a paged feed reply: numeric code, message, the cards under JSON key data, and pagination.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing pagination key gives an empty Pagination, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class SectionFeedResponse(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val listCard: List<Cards> = emptyList(),
    @Json(name = "pagination")
    val pagination: Pagination? = Pagination()
)
