/*
 * Serializable service result carrying status, result code, message, visitor id and service code;
 * the JSON key servicecode maps onto serviceCode.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Services(
    val status: Int = 0,
    val resultCode: String = "",
    val message: String = "",
    val aoVisitorId: String = "",
    @SerialName("servicecode")
    val serviceCode: String = ""
)
