/*
 * Holds a date, display date, publication, type and header image resource, each with a default,
 * and asks Moshi for a generated JSON adapter.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadedPdfData(
    val date: String = "",
    val displayDate: String = "",
    val publication: String = "",
    val type: DownloadedAdapterType = DownloadedAdapterType.DEFAULT,
    val headerImageResource: Int = 0
)
