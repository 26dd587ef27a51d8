/*
 * Holds the app and device details sent with an OAuth login. make builds it from a LoginConfig,
 * and makeOAuthExtendSessionRequest reuses those details for a session-extension request.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig

/**
 * Every field defaults to an empty string or null, so an instance can be built or deserialized
 * from any subset of fields.
 */
@Keep
@Parcelize
@Serializable
data class OAuthLoginRequest(
    val appName: String = "",
    val appVersion: String = "",
    val authCode: String = "",
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val serviceCode: String = "",
    val redirectUri: String = "",
    val iapOrder: IapOrder? = null
): Parcelable {
    /**
     * Copies each shared field as is. authCode and redirectUri are left out, and the given
     * refreshToken is passed in their place.
     */
    fun makeOAuthExtendSessionRequest(refreshToken: String): OAuthExtendSessionRequest =
        OAuthExtendSessionRequest(
            appName = appName,
            appVersion = appVersion,
            deviceCode = deviceCode,
            deviceId = deviceId,
            deviceName = deviceName,
            refreshToken = refreshToken,
            osName = osName,
            osVersion = osVersion,
            serviceCode = serviceCode,
            iapOrder = iapOrder
        )

    companion object {
        // authCode is not set here and stays an empty string.
        fun make(
            loginConfig: LoginConfig,
            iapOrder: IapOrder? = null
        ): OAuthLoginRequest = OAuthLoginRequest(
            appName = loginConfig.appNameForLogin,
            appVersion = loginConfig.appVersion,
            deviceCode = loginConfig.deviceCode,
            deviceId = loginConfig.deviceId,
            deviceName = loginConfig.deviceName,
            osName = loginConfig.deviceOsName,
            osVersion = loginConfig.deviceOsVersion,
            serviceCode = loginConfig.appServiceCode,
            redirectUri = loginConfig.loginRedirectUrl,
            iapOrder = iapOrder
        )
    }
}
