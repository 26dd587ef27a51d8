/*
 * Builds the body of an Idpf extend-with-purge request as a serializable record holding app and
 * device details, the refresh token, the sessions and an in-app order reference. Callers build it
 * through make, which takes the device fields from LoginConfig.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.idpf.extensions.toIdpfIapOrder
import sg.com.selsadex.platform.android.mysph.login.backend.data.IapOrder

@Keep
@Serializable
data class IdpfExtendWithPurgeRequest(
    val appName: String = "",
    val appVersion: String = "",
    val deviceCode: String = "",
    val deviceName: String = "",
    val osName: String = "",
    val osVersion: String = "",
    @SerialName("MySPHRefreshToken")
    val refreshToken: String = "",
    val sessions: List<IdpfSession>,
    val iapOrder: List<String>? = emptyList()
) {
    companion object {
        fun make(
            loginConfig: LoginConfig,
            refreshToken: String,
            sessions: List<IdpfSession>,
            iapOrder: IapOrder?,
        ): IdpfExtendWithPurgeRequest {
            // A null iapOrder gives null here, not the empty-list default, so the field holds
            // null.
            return IdpfExtendWithPurgeRequest(
                appName = loginConfig.appNameForLogin,
                appVersion = loginConfig.appVersion,
                deviceCode = loginConfig.deviceCode,
                deviceName = loginConfig.deviceName,
                osName = loginConfig.deviceOsName,
                osVersion = loginConfig.deviceOsVersion,
                refreshToken = refreshToken,
                sessions = sessions,
                iapOrder = iapOrder?.toIdpfIapOrder()?.correlationId
            )
        }
    }
}
