/*
 * Request body carrying a device identifier, which defaults to empty when the JSON omits it.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceLogoutRequest(
    @Json(name = "deviceId") val deviceId: String = "",
)
