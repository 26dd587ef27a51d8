package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Body of a BAAS logout: the session to end and whether its token is revoked. */
@Keep
@Serializable
data class BaasLogoutRequest(
    val deviceId: String = "",
    val revokeToken: Boolean = true,
    val sessionId: String = "",
)
