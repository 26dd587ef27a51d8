/*
 * Serializable order record whose provider defaults to "Google" and correlationId to an empty
 * list.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IdpfIapOrder(val provider: String = "Google", val correlationId : List<String> = emptyList())
