/*
 * Maps snake_case token JSON keys onto properties, and each absent key falls back to an empty
 * string or zero.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse (
        @Json(name = "access_token") val accessToken: String = "",
        @Json(name = "expires_in") val expiry: Int = 0,
        @Json(name = "token_type") val tokenType: String = "",
)
