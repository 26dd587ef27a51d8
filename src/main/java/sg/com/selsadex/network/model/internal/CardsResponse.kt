/*
 * Holds one response: a status read from key "code", a message, the list of cards and pagination,
 * each with a default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsResponse(
    @Json(name = "code")
    val status: Int = 0,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "data")
    val data: List<Cards>? = listOf(),
    @Json(name = "pagination")
    val pagination: Pagination? = Pagination()
)
