/*
 * Serializable response model whose optional issue defaults to null when the input omits it.
 */
package sg.com.selsadex.platform.android.epaper.data.readerurl

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReaderUrlResponseData(
    val issue: Issue? = null
)
