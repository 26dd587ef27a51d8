/*
 * Decoded services reply with status, codes, message and visitor id.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take defaults; JSON key servicecode maps to serviceCode.
 */
@Serializable
@Keep
data class IdpfServices(
    val status: Int = 0,
    val resultCode: String = "",
    val message: String = "",
    val aoVisitorId: String = "",
    @SerialName("servicecode") val serviceCode: String = ""
)
