/*
 * Holds a login response decoded with kotlinx.serialization, and every field has a default, so a
 * JSON key that is left out decodes to an empty string, an empty list, false or zero.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BaasLoginData(
    val token: String = "",
    val aoVisitorId: String = "",
    val userType: String = "",
    val pushSegments: List<String>? = emptyList(),
    @SerialName("mySPHID")
    val mySphId: String = "",
    val emailAddress: String = "",
    val contactKey: String = "",
    val services: List<BaasServices> = emptyList(),
    val serviceflags: String = "",
    val visitorCategory: String = "",
    val mySPHRefreshToken: String = "",
    val username: String = "",
    val providerType: String = "",
    val sessionId: String = "",
    val showConsent: Boolean = false,
    val linkedUserId: String = "",
    val subscriberType: Int = 0,
    val connectedSessions: List<BaasConnectedSession> = emptyList()
)
