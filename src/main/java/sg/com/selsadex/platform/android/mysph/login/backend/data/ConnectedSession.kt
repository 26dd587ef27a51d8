/*
 * Serializable record of one connected session and its device, with every field defaulting to an
 * empty string.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConnectedSession(
    val connectedOn : String = "",
    val deviceId : String = "",
    val deviceName : String = "",
    val sessionId : String = ""
)
