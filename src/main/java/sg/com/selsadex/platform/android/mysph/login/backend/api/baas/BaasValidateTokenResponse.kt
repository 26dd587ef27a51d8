package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Decoded BAAS JWT validation reply; the token is valid only when the reply says so. */
@Keep
@Serializable
data class BaasValidateTokenResponse(
    val code: Int? = null,
    val message: String? = null,
    val validJwt: Boolean = false,
)
