/*
 * Serializable request body carrying a target URL and a date string.
 */
package sg.com.selsadex.platform.android.epaper.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ShortenUrlRequest(
    val targetUrl: String,
    val date: String
)
