/*
 * Holds a token-validation reply read by Moshi; validJwt becomes false when the JSON omits it.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateTokenResponse(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
    @Json(name = "validJwt") val validJwt: Boolean = false,
)
