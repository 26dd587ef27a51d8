/*
 * Holds sentiment keywords and a provider name, both defaulting to empty strings.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sentiment(
    val keywords: String = "",
    val provider: String = ""
)
