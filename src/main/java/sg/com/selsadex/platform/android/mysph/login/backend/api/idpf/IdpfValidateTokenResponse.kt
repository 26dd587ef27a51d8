package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Decoded IDPF JWT validation reply; the token is valid only when the reply says so. */
@Keep
@Serializable
data class IdpfValidateTokenResponse(
    val code: Int? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val validJwt: Boolean = false,
)
