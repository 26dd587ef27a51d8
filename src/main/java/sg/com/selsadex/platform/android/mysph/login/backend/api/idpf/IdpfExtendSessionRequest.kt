/*
 * Holds app, device, OS, service, in-app order and refresh-token values as a kotlinx.serialization
 * payload.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IdpfExtendSessionRequest(
    val appName: String = "",
    val appVersion: String = "",
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val iapOrder: List<String> = emptyList(),
    @SerialName("mySPHRefreshToken")
    val refreshToken: String = "",
    val osName: String = "",
    val osVersion: String = "",
    val serviceCode: String = ""
)
