/*
 * Holds a service response decoded by kotlinx.serialization; each field has a default, so a
 * missing key decodes as zero or empty.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@Serializable
data class BaasServices(
    val status: Int = 0,
    val resultCode: String = "",
    val message: String = "",
    val aoVisitorId: String = "",
    @SerialName("servicecode")
    val serviceCode: String = "",
    @SerialName("premium_token")
    val premiumToken: String = ""
)
