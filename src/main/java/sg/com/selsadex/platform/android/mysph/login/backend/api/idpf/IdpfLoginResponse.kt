package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Decoded IDPF login or session-extension reply; missing keys decode to null. */
@Keep
@Serializable
data class IdpfLoginResponse(
    val code: Int? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val data: IdpfLoginData? = null,
)
