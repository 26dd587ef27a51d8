/*
 * Serializable error body whose code and message each default to null when the input omits them.
 */
package sg.com.selsadex.platform.android.epaper.data.readerurl

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ResponseErrorBody(
    val code: Int? = null,
    val message: String? = null
)
