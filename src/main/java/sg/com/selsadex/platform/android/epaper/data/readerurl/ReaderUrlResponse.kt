/*
 * Models a decoded JSON reply that holds a code, a message and a nested payload.
 */
package sg.com.selsadex.platform.android.epaper.data.readerurl

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key data fills responseData, and absent keys decode to null.
 */
@Keep
@Serializable
data class ReaderUrlResponse(
    val code: Int? = null,
    @SerialName("data")
    val responseData: ReaderUrlResponseData? = null,
    val message: String? = null
)
