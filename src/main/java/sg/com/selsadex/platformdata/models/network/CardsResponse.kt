/*
 * Models the paged response wrapper: a numeric code, a message, a list of Cards and optional
 * pagination, each with a default for an absent key.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsResponse(
    @Json(name = "code")
    val status: Int = 0,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "data")
    val data: List<Cards> = emptyList(),
    @Json(name = "pagination")
    val pagination: Pagination? = Pagination()
)
