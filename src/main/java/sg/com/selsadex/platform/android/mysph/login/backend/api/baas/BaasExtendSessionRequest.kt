/*
 * Models a serializable request body that pairs app and device identity with a refresh token to
 * extend a session, built by the companion's make from a LoginConfig.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig

/**
 * Every property has a default, so decoding accepts JSON that omits any field, and an empty
 * request can be constructed without arguments.
 */
@Keep
@Serializable
data class BaasExtendSessionRequest(
    val appName: String = "",
    val appVersion: String = "",
    val checkSwg: Boolean = false,
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val googleAuthCode: String = "",
    @SerialName("mySPHRefreshToken")
    val refreshToken: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val serviceCode: String = "",
) {
    companion object {
        /**
         * Copies app and device fields from loginConfig, always sends checkSwg as false and leaves
         * googleAuthCode empty; the token is serialized under the key mySPHRefreshToken.
         */
        fun make(loginConfig: LoginConfig, refreshToken: String) = BaasExtendSessionRequest(
            appName = loginConfig.appNameForLogin,
            appVersion = loginConfig.appVersion,
            checkSwg = false,
            deviceCode = loginConfig.deviceCode,
            deviceId = loginConfig.deviceId,
            deviceName = loginConfig.deviceName,
            refreshToken = refreshToken,
            osName = loginConfig.deviceOsName,
            osVersion = loginConfig.deviceOsVersion,
            serviceCode = loginConfig.appServiceCode,
        )
    }
}
