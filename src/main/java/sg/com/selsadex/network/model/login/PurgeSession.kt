/*
 * Carries a device identifier and a session identifier that Moshi serialises, each defaulting to
 * an empty string when absent.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurgeSession(
  @Json(name = "deviceId") val deviceId: String = "",
  @Json(name = "sessionId") val sessionId: String = ""
)
