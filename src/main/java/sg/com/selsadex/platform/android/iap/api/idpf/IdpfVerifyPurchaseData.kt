/*
 * Holds purchase-verification fields as a kotlinx.serialization data class, reading the JSON key
 * serviceflags into serviceFlags.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing a key decodes to an empty string, zero or empty
 * list instead of failing.
 */
@Serializable
@Keep
data class IdpfVerifyPurchaseData(
    val token: String = "",
    val aoVisitorId: String = "",
    val userType: String = "",
    @SerialName("serviceflags")
    val serviceFlags: String = "",
    val visitorCategory: String = "",
    val providerType: String = "",
    val subscriberType: Int = 0,
    val prompt: String = "",
    val iapStatus: List<IAPStatus> = emptyList(),
)
