/*
 * Decodes a response envelope; the JSON key data fills responseData, and every missing field stays
 * null.
 */
package sg.com.selsadex.platform.android.epaper.data.api

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EPaperResponse(
    val code: Int? = null,
    @SerialName("data") val responseData: ResponseData? = null,
    val message: String? = null
)
