/*
 * Serializable purchase order whose provider defaults to Google and whose correlation IDs default
 * to an empty list.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BaasIapOrder(
    val provider: String = "Google",
    val correlationId: List<String> = emptyList(),
)
