package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A data class to represent the request for OAuth Extend Session API
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OAuthExtendSessionRequest(
        @Json(name = "appName") val appName: String = "",
        @Json(name = "appVersion") val appVersion: String = "",
        @Json(name = "checkSwg") val checkSwg: Boolean = false,
        @Json(name = "deviceCode") val deviceCode: String = "",
        @Json(name = "deviceId") val deviceId: String = "",
        @Json(name = "deviceName") val deviceName: String = "",
        @Json(name = "googleAuthCode") val googleAuthCode: String = "",
        @Json(name = "mySPHRefreshToken") val refreshToken: String = "",
        @Json(name = "osName") val osName: String = "",
        @Json(name = "osVersion") val osVersion: String = "",
        @Json(name = "serviceCode") val serviceCode: String = "") : Parcelable
