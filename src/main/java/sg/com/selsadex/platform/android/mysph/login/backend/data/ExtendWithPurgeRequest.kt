/*
 * Builds the serializable request body that pairs app and device details taken from LoginConfig
 * with a refresh token, a session list and an optional IapOrder.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig

/**
 * The refreshToken field is written under the key MySPHRefreshToken. The sessions field has no
 * default, so decoding fails when it is absent.
 */
@Keep
@Serializable
data class ExtendWithPurgeRequest(
    val appName: String = "",
    val appVersion: String = "",
    val deviceCode: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
    @SerialName("MySPHRefreshToken")
    val refreshToken: String = "",

    val sessions: List<Session>,
    val iapOrder: IapOrder? = null,
) {

    companion object {

        /**
         * Copies every app and device field from loginConfig, so callers pass only the token, the
         * sessions and the order, which may be null.
         */
        fun make(
            loginConfig: LoginConfig,
            refreshToken: String,
            sessions: List<Session>,
            iapOrder: IapOrder?,
        ) = ExtendWithPurgeRequest(
            appName = loginConfig.appNameForLogin,
            appVersion = loginConfig.appVersion,
            deviceCode = loginConfig.deviceCode,
            deviceName = loginConfig.deviceName,
            osName = loginConfig.deviceOsName,
            osVersion = loginConfig.deviceOsVersion,
            refreshToken = refreshToken,

            sessions = sessions,
            iapOrder = iapOrder,
        )
    }
}
