/*
 * Wraps one MasterZip under the masterZip JSON key, defaulting to an empty MasterZip when absent.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MasterZipData(
    @Json(name = "masterZip")
    val masterZip: MasterZip = MasterZip()
)
