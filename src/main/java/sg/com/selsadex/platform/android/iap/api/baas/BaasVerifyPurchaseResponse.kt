/*
 * Purchase-verification reply of code, message and optional data; fields absent from the input
 * decode to their defaults.
 */
package sg.com.selsadex.platform.android.iap.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BaasVerifyPurchaseResponse(
    val code: Int = 0,
    val message: String = "",
    val data: BaasVerifyPurchaseData? = null
)
