/*
 * Serializable reply carrying a required code and message; validJwt is false unless the payload
 * supplies it.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateTokenResponse (
	val code: Int,
	val message: String,
	val validJwt: Boolean = false,
)
