/*
 * Moshi model for the device check reply, whose code and message are non-null and whose device
 * list may be null.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthCheckDeviceResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "data")
    val data: List<OAuthCheckDeviceData>?,
    @Json(name = "message")
    val message: String
)
