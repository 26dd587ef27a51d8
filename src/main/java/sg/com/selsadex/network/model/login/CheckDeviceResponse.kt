/*
 * Models the device check reply: a required numeric code and message, plus an optional, nullable
 * list of CheckDeviceData.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeviceResponse(
    @Json(name = "code")
    val code: Int,
    @Json(name = "data")
    val `data`: List<CheckDeviceData>?,
    @Json(name = "message")
    val message: String
)
