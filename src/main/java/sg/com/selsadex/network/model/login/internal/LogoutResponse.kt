/*
 * Holds a logout reply, where data is a nullable list whose element type comes from the login
 * package, not this one.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "data")
    val data: List<sg.com.selsadex.network.model.login.LogoutData>?,
    @Json(name = "message")
    val message: String?
)
