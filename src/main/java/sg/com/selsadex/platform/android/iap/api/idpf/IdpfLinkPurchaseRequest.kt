/*
 * Serializable request body holding correlation IDs, kept intact under code shrinking by @Keep.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IdpfLinkPurchaseRequest(
    val correlationId: List<String>
)
