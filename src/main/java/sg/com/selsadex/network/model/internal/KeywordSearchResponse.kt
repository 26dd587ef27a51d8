/*
 * Wraps a keyword search result with a code and a message. When data is absent it defaults to a
 * KeywordSearchDetail whose lists are empty.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordSearchResponse (
    @Json(name = "code")
    val code: Int = 0,
 
    @Json(name = "message")
    val message: String? = "",
 
    @Json(name = "data")
    val data: KeywordSearchDetail? = KeywordSearchDetail()
)
