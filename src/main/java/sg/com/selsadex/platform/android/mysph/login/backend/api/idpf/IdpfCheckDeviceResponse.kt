/*
 * Holds the serializable check-device result. Every field is nullable, and data defaults to an
 * empty list when it is absent.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IdpfCheckDeviceResponse(
    val code: Int? = null,
    val errorCode: String? = null,
    val data: List<IdpfLoggedInDevice>? = emptyList(),
    val message: String? = null,
)
