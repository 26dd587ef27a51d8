/*
 * Holds a cover page for Moshi: date and page name default to empty strings, and the three
 * FileData parts default to null; the JSON key "thumbnail" fills thumbnailData.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverData(
    @Json(name = "date") val date: String = "",
    @Json(name = "pageName") val pageName: String = "",
    @Json(name = "thumbnail") val thumbnailData: FileData? = null,
    @Json(name = "coverImage") val coverImage: FileData? = null,
    @Json(name = "masterZip") val masterZip: FileData? = null
)
