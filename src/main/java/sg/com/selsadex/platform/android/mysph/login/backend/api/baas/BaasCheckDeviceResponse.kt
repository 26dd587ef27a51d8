/*
 * The parsed body of the device check: a code, an optional device list and a message.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * If a field is missing, data falls back to an empty list and message to an empty string.
 */
@Keep
@Serializable
data class BaasCheckDeviceResponse(
    val code: Int,
    val data: List<BaasLoggedInDevice>? = emptyList(),
    val message: String? = "",
)
