package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Response object received when verifying purchases.
 */
@Serializable
@Keep
data class IdpfVerifyPurchaseResponse(
    val message: String = "",
    val data: IdpfVerifyPurchaseData? = null,
)
