/*
 * Serializable record of one logged-in device session; every field defaults to an empty string, so
 * missing keys still decode.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BaasLoggedInDevice(
    val connectedOn: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val sessionId: String = "",
)
