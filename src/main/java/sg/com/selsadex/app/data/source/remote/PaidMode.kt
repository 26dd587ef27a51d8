package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who may read a listed article. */
@Serializable
enum class PaidMode {
    @SerialName("free") FREE,
    @SerialName("premium") PREMIUM,
    @SerialName("registered-premium") REGISTERED_PREMIUM,
    @SerialName("unknown") UNKNOWN
}
