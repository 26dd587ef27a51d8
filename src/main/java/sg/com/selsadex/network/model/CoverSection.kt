/*
 * Groups one publication's latest cover with its earlier covers, using short JSON keys and
 * defaults for any absent key.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverSection(
    @Json(name = "pub")
    val publication: String = "",
    @Json(name = "latest")
    val latestCover: CoverData? = null,
    @Json(name = "history")
    val pastCovers: List<PastCovers> = emptyList()
)
