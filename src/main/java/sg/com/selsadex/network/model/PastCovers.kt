/*
 * Groups cover entries under a section name; JSON key pdfs maps to listCovers, defaulting to
 * empty.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PastCovers(
    @Json(name = "sectionName")
    val sectionName: String = "",

    @Json(name = "pdfs")
    val listCovers: List<CoverData> = emptyList()
)
