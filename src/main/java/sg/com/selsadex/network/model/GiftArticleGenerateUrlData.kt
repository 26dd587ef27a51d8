/*
 * Holds a single gift URL string, which defaults to empty when absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftArticleGenerateUrlData(
    @Json(name="giftUrl")
    val giftUrl: String = "",
)
