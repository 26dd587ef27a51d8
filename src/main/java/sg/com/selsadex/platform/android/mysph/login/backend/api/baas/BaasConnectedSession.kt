/*
 * Describes one connected device session as a serializable value record.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding accepts input with missing keys.
 */
@Serializable
@Keep
data class BaasConnectedSession(
    val connectedOn: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val sessionId: String = "",
)
