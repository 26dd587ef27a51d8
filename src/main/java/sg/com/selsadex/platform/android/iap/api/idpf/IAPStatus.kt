/*
 * Status record pairing a purchase token and id with a status code; missing fields decode to their
 * defaults.
 */
package sg.com.selsadex.platform.android.iap.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IAPStatus(
    val purchaseToken: String = "",
    val id: String = "",
    val statusCode: Int = 0
)
