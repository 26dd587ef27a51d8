/*
 * Holds the fields sent when logging in, serialized under the names given in each Json annotation.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to an empty string, so a request can be built with only the fields a
 * caller sets, and each unset one still has a value.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "appName")
    val appName: String = "",
    @Json(name = "appVersion")
    val appVersion: String = "",
    @Json(name = "deviceCode")
    val deviceCode: String = "",
    @Json(name = "deviceId")
    val deviceId: String = "",
    @Json(name = "deviceName")
    val deviceName: String = "",
    @Json(name = "osName")
    val osName: String = "",
    @Json(name = "osVersion")
    val osVersion: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "serviceCode")
    val serviceCode: String = "",
    @Json(name = "username")
    val username: String = "",
    @Json(name = "token")
    val token: String = ""
)
