/*
 * Holds the verified purchase details decoded from JSON; absent fields default to empty strings or
 * zero.
 */
package sg.com.selsadex.platform.android.iap.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BaasVerifyPurchaseData(
    val token: String = "",
    var serviceFlags: String = "",
    var visitorCategory: String = "",
    var providerType: String = "",
    var subscriberType: Int = 0,
)
