/*
 * Pairs a device id with a session id; a missing key decodes as empty.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BaasSession(
    val deviceId: String = "",
    val sessionId: String = "",
)
