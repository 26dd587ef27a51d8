/*
 * Holds the checksum, filename and url strings of one zip entry; each missing JSON key becomes an
 * empty string.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MasterZip(
    @Json(name = "checksum")
    val checksum: String = "",

    @Json(name = "filename")
    val filename: String = "",

    @Json(name = "url")
    val url: String = ""
)
