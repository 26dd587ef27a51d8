/*
 * Models a serialized device-check reply with code, message, status and a device list that is
 * empty when omitted but may be null.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import sg.com.selsadex.platform.android.mysph.login.backend.api.ResponseStatus

@Serializable
@Keep
data class CheckDeviceResponse(
    val code: Int,
    val data: List<LoggedInDevice>? = emptyList(),
    val message: String,
    val status: ResponseStatus
)
