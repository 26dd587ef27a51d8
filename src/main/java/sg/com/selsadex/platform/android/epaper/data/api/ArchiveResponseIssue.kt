/*
 * Holds one archive issue decoded from JSON; each field defaults to null when absent.
 */
package sg.com.selsadex.platform.android.epaper.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ArchiveResponseIssue(
    val coverImageUri: String? = null,
    val id: Int? = null,
    val publishedDate: String? = null
)
