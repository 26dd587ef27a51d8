/*
 * Holds company, email and license key strings from JSON, each an empty string when absent.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PdfRadaeeInfoConfig(
    @Json(name = "company") val company: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "license_key") val licenseKey: String = ""
)
