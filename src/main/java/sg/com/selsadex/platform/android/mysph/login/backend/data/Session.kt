/*
 * Serializable holder pairing a device ID with a session ID; either field may be absent when
 * decoding.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Session(
	val deviceId: String = "",
	val sessionId: String = ""
)
