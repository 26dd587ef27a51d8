/*
 * Decodes a login response with kotlinx.serialization, defaulting absent keys to empty values, and
 * derives login and purchase-link status from it.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys mySPHID and providerType map to mySphId and providerTypeString.
 */
@Serializable
@Keep
data class LoginData(
    val token: String = "",
    val aoVisitorId: String = "",
    val userType: String = "",
    val pushSegments: List<String>? = emptyList(),
    @SerialName("mySPHID")
    val mySphId: String = "",
    val emailAddress: String = "",
    val contactKey: String = "",
    val services: List<Services> = emptyList(),
    val serviceflags: String = "",
    val visitorCategory: String = "",
    val mySPHRefreshToken: String = "",
    val username: String = "",
    @SerialName("providerType")
    val providerTypeString: String = "",
    val sessionId: String = "",
    val showConsent: Boolean = false,
    val subscriberType: Int = 0,
    val connectedSessions: List<ConnectedSession> = emptyList()
) {
    /**
     * Only sessionId counts, so a token without a sessionId still reads as logged out.
     */
    fun isLoggedIn(): Boolean = sessionId.isNotEmpty()

    /**
     * Every service needs status 200 and "OK"; an empty services list yields true.
     */
    fun allPurchasesLinked(): Boolean = services.all { it.status == 200 && it.resultCode == "OK" }
}
