package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Body of an IDPF logout: the session to end and whether its token is revoked. */
@Keep
@Serializable
data class IdpfLogoutRequest(
    val deviceId: String = "",
    val revokeToken: Boolean = true,
    val sessionId: String = "",
)
