/*
 * Models a named section whose epaper JSON array becomes listPdf; every field falls back to a
 * default when its key is absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfSection(
    @Json(name = "displayName") val displayName: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "epaper") val listPdf: List<PdfData> = listOf()
)
