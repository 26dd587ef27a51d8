/*
 * Declares the push registration request body that Moshi serializes, with every field defaulted so
 * callers set only what they need.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Platform defaults to "Android" and provider to "firebase". The other strings default to empty
 * and both maps to empty.
 */
@JsonClass(generateAdapter = true)
data class PushRequest(
    @Json(name = "deviceId") val deviceId: String = "",
    @Json(name = "platform") val platform: String = "Android",
    @Json(name = "provider") val provider: String = "firebase",
    @Json(name = "pub") val pub: String = "",
    @Json(name = "token") val token: String = "",
    @Json(name = "topic") val topic: String = "",
    @Json(name = "pushToken") val pushToken: String = "",
    @Json(name = "tokens") val tokens: Map<String, String> = emptyMap(),
    @Json(name = "topics") val topics: Map<String, String> = emptyMap()
)
