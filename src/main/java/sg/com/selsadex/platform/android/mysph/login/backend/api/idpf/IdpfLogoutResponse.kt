/*
 * Decoded body of a logout reply.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Nullable null defaults let missing JSON keys decode without failing.
 */
@Serializable
@Keep
data class IdpfLogoutResponse(
    val code: Int? = null,
    val errorCode: String? = null,
    val message: String? = null
)
