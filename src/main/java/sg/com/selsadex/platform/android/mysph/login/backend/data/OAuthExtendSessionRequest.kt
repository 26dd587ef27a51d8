/*
 * Request body for extending an OAuth session: device and app details come from a LoginConfig,
 * joined by a refresh token and an optional in-app purchase order. The companion factory is the
 * usual way to build it, and kotlinx.serialization turns it into the wire form.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig

/**
 * Every property has a default, so the class can be built or decoded with any field missing, and
 * refreshToken is serialized under the name mySPHRefreshToken.
 */
@Keep
@Serializable
data class OAuthExtendSessionRequest(
    val appName: String = "",
    val appVersion: String = "",
    val checkSwg: Boolean = false,
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val googleAuthCode: String = "",
    @SerialName("mySPHRefreshToken") val refreshToken: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val serviceCode: String = "",
    val iapOrder: IapOrder? = null,
) {
    companion object {
        /**
         * Fills only the config-derived fields, the token and the order; checkSwg stays false and
         * googleAuthCode stays empty.
         */
        fun make(
            loginConfig: LoginConfig,
            refreshToken: String,
            iapOrder: IapOrder? = null,
        ): OAuthExtendSessionRequest = OAuthExtendSessionRequest(
            appName = loginConfig.appNameForLogin,
            appVersion = loginConfig.appVersion,
            deviceCode = loginConfig.deviceCode,
            deviceId = loginConfig.deviceId,
            deviceName = loginConfig.deviceName,
            refreshToken = refreshToken,
            osName = loginConfig.deviceOsName,
            osVersion = loginConfig.deviceOsVersion,
            serviceCode = loginConfig.appServiceCode,
            iapOrder = iapOrder,
        )
    }
}
