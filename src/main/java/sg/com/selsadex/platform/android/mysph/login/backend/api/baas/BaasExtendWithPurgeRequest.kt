/*
 * Builds the serializable request body that pairs a refresh token and session list with app and
 * device details taken from a LoginConfig. The make factory gathers these values and converts an
 * optional IapOrder into its BaasIapOrder form.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.baas.extensions.toBaasIapOrder
import sg.com.selsadex.platform.android.mysph.login.backend.data.IapOrder

/**
 * Every field except sessions has a default, so decoding tolerates missing keys; refreshToken is
 * written under the MySPHRefreshToken key.
 */
@Serializable
@Keep
data class BaasExtendWithPurgeRequest(
    val appName: String = "",
    val appVersion: String = "",
    val deviceCode: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
    @SerialName("MySPHRefreshToken")
    val refreshToken: String = "",
    val sessions: List<BaasSession>,
    val iapOrder: BaasIapOrder? = null
) {
    companion object {
        /**
         * Arguments are passed by position, so their order must match the constructor's, and a
         * null iapOrder stays null.
         */
        fun make(
            loginConfig: LoginConfig,
            refreshToken: String,
            sessions: List<BaasSession>,
            iapOrder: IapOrder?
        ) = BaasExtendWithPurgeRequest(
            loginConfig.appNameForLogin,
            loginConfig.appVersion,
            loginConfig.deviceCode,
            loginConfig.deviceName,
            loginConfig.deviceOsName,
            loginConfig.deviceOsVersion,
            refreshToken,
            sessions,
            iapOrder?.toBaasIapOrder()
        )
    }
}
