/*
 * Serializable record of one logged-in device session; every field defaults to an empty string, so
 * input missing any key still decodes.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LoggedInDevice(
    val connectedOn: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val sessionId: String = "",
)
