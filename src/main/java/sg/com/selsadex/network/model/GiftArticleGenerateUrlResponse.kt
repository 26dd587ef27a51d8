/*
 * Pairs a numeric code and a message with the gift URL data, defaulting to 0, an empty string and
 * empty data.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftArticleGenerateUrlResponse(
    @Json(name="code")
    val code: Int = 0,
    @Json(name="data")
    val data: GiftArticleGenerateUrlData = GiftArticleGenerateUrlData(),
    @Json(name="message")
    val message: String = ""
)
