/*
 * Describes one issue decoded from JSON by kotlinx.serialization.
 */
package sg.com.selsadex.platform.android.epaper.data.readerurl

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null, and the JSON key readerUrl fills issueUrl.
 */
@Keep
@Serializable
data class Issue(
    val coverImageUri: String? = null,
    val id: Int? = null,
    @SerialName("readerUrl")
    val issueUrl: String? = null
)
