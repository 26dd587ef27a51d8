/*
 * Models a login reply for kotlinx.serialization; every field has a default, so missing keys still
 * decode.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only resultCode has a non-null default; other absent fields decode as null.
 */
@Serializable
@Keep
data class BaasLoginResponse(
    val code: Int? = null,
    val data: BaasLoginData? = null,
    val message: String? = null,
    val resultCode: String? = "",
)
