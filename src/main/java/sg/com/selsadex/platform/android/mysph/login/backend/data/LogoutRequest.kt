/*
 * Serializable logout request; any argument left out defaults to empty IDs with token revocation
 * on.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LogoutRequest (
    val deviceId: String = "",
    val revokeToken: Boolean = true,
    val sessionId: String = ""
)
