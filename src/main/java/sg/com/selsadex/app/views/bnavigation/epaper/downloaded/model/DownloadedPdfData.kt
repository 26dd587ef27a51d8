/*
 * Moshi-serializable record of one downloaded issue; every field has a default, so JSON missing
 * some fields and partial constructor calls both yield a complete object.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model

import com.squareup.moshi.JsonClass
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model.DownloadedAdapterType

@JsonClass(generateAdapter = true)
data class DownloadedPdfData(
    val date: String = "",
    val displayDate: String = "",
    val publication: String = "",
    val type: DownloadedAdapterType = DownloadedAdapterType.DEFAULT,
    val headerImageResource: Int = 0,
    val issueId: String = "",
)
