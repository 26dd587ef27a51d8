/*
 * Serializable wrapper holding the list of archive issues a response carries.
 */
package sg.com.selsadex.platform.android.epaper.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ResponseData(
    val issues: List<ArchiveResponseIssue>
)
