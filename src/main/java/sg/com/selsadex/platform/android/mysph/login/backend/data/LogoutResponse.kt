/*
 * Serializable logout reply; code and message are nullable and default to null when missing.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LogoutResponse(
    val code: Int? = null,
    val message: String? = null
)
