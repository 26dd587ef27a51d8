package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A device signed in to the account, as an IDPF login reply lists it. */
@Keep
@Serializable
data class IdpfConnectedSession(
    val connectedOn: String? = "",
    val deviceId: String? = "",
    val deviceName: String? = "",
    val sessionId: String? = "",
)
