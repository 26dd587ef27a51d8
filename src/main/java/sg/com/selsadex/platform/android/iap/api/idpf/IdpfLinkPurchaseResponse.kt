/*
 * Serializable response model for a link-purchase call, preserved from shrinking by @Keep.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are missing: text fields become empty, subscriberType 0,
 * prompt "none"; the JSON key "serviceflags" maps to serviceFlags.
 */
@Serializable
@Keep
data class IdpfLinkPurchaseResponse(
    val token: String = "",
    val aoVisitorId: String = "",
    val userType: String = "",
    @SerialName("serviceflags")
    val serviceFlags: String = "",
    val visitorCategory: String = "",
    val subscriberType: Int = 0,
    val prompt: String = "none",
    val message: String = ""
)
