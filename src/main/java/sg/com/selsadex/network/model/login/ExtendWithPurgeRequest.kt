/*
 * Carries app, device and OS details, a refresh token and a list of PurgeSession entries as a
 * Moshi JSON body, each property tied to its JSON key.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendWithPurgeRequest(
    @Json(name = "appName") val appName: String = "",
    @Json(name = "appVersion")val appVersion: String = "",
    @Json(name = "deviceCode")val deviceCode: String = "",
    @Json(name = "deviceName")val deviceName: String = "",
    @Json(name = "osName")val osName: String = "",
    @Json(name = "osVersion")val osVersion: String = "",
    @Json(name = "MySPHRefreshToken") val refreshToken: String = "",
    @Json(name = "sessions") val sessions: List<PurgeSession>
)
