/*
 * Holds the app and device details sent in an OAuth login call. Every property defaults to an
 * empty string, Moshi serializes it through a generated adapter, and it can be passed between
 * Android components as a Parcelable.
 */
package sg.com.selsadex.network.model.login

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OAuthLoginRequest(
    @Json(name = "appName") val appName: String = "",
    @Json(name = "appVersion") val appVersion: String = "",
    @Json(name = "authCode") val authCode: String = "",
    @Json(name = "deviceCode") val deviceCode: String = "",
    @Json(name = "deviceId") val deviceId: String = "",
    @Json(name = "deviceName") val deviceName: String = "",
    @Json(name = "osName") val osName: String = "",
    @Json(name = "osVersion") val osVersion: String = "",
    @Json(name = "serviceCode") val serviceCode: String = "",
    @Json(name = "redirectUri") val redirectUri: String = "",
) : Parcelable {

    /**
     * Copies the app and device fields and supplies the given refresh token; authCode and
     * redirectUri are not carried over, and checkSwg and googleAuthCode are left to
     * OAuthExtendSessionRequest's own defaults.
     */
    fun makeOAuthExtendSessionRequest(refreshToken: String): OAuthExtendSessionRequest {
        return OAuthExtendSessionRequest(
            appName = appName,
            appVersion = appVersion,
            deviceCode = deviceCode,
            deviceId = deviceId,
            deviceName = deviceName,
            refreshToken = refreshToken,
            osName = osName,
            osVersion = osVersion,
            serviceCode = serviceCode,
        )
    }
}
