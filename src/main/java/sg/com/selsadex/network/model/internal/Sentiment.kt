/*
 * Pairs nullable keywords and provider strings, each defaulting to empty when omitted.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sentiment(
    @Json(name = "keywords") val keywords : String? = "",
    @Json(name = "provider") val provider : String? = "",
)
