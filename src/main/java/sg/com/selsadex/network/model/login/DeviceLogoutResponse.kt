/*
 * Server reply to a device logout, holding a numeric code, an optional payload and a message.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceLogoutResponse(
    val code: Int,
    val data: Any?,
    val message: String,
)
