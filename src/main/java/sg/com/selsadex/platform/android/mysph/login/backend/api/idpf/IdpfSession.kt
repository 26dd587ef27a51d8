package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A session to purge in an IDPF extend-with-purge request. */
@Keep
@Serializable
data class IdpfSession(
    val deviceId: String = "",
    val sessionId: String = "",
)
