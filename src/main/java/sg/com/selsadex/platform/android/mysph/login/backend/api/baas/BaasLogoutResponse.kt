package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** Decoded BAAS logout reply; missing keys decode to null. */
@Keep
@Serializable
data class BaasLogoutResponse(
    val code: Int? = null,
    val message: String? = null,
    val data: BaasLogoutData? = null,
)
