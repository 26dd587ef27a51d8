/*
 * Request body carrying purchase, app, device and user details, serialized by a Moshi adapter
 * generated from the JsonClass annotation.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to an empty string, so an instance can be built with only some values
 * and a JSON object missing keys still decodes; each Json name equals its property name.
 */
@JsonClass(generateAdapter = true)
data class VerifyPurchaseRequest(
    @Json(name = "deviceId") val deviceId: String = "",
    @Json(name = "packageName") val packageName: String = "",
    @Json(name = "purchaseToken") val purchaseToken: String = "",
    @Json(name = "serviceCode") val serviceCode: String = "",
    @Json(name = "subscriptionId") val subscriptionId: String = "",
    @Json(name = "appName") val appName: String = "",
    @Json(name = "appVersion") val appVersion: String = "",
    @Json(name = "deviceCode") val deviceCode: String = "",
    @Json(name = "deviceName") val deviceName: String = "",
    @Json(name = "osName") val osName: String = "",
    @Json(name = "osVersion") val osVersion: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "token") val token: String = ""
)
