/*
 * Holds a decoded login response in which every field is nullable with a default, so JSON that
 * omits a key still decodes, and the raw provider string is turned into a ProviderType when read.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.utils.ProviderType

@Serializable
@Keep
data class IdpfLoginData(
    val token: String? = "",
    val aoVisitorId: String? = "",
    val userType: String? = "",
    val pushSegments: List<String>? = listOf(),
    @SerialName("mySPHID")
    val mySphId: String? = "",
    val emailAddress: String? = "",
    val gaUserType: Int? = 0,
    val iapLinked: Boolean? = false,
    val contactKey: String? = "",
    val services: List<IdpfServices>? = listOf(),
    val serviceflags: String? = "",
    val visitorCategory: String? = "",
    val mySPHRefreshToken: String? = "",
    val username: String? = "",
    @SerialName("providerType")
    private val providerTypeString: String? = "",

    val sessionId: String? = "",
    val showConsent: Boolean? = false,
    val subscriberType: Int? = 0,
    val connectedSessions: List<IdpfConnectedSession>? = listOf()
) {
    /**
     * Computed on every access, not stored. The raw string, possibly null or empty, goes straight
     * to ProviderType.fromString.
     */
    val providerType: ProviderType
        get() = ProviderType.fromString(providerTypeString)
}
