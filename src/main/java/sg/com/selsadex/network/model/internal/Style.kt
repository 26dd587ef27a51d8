/*
 * Describes display styling read from JSON: every property has a default for absent keys, and only
 * title refuses null values.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Style(
    @Json(name = "backgroundColor") val backgroundColor: String? = "",
    @Json(name = "displayDate") val displayDate: Boolean? = true,
    @Json(name = "title") val title: String = "",
    @Json(name = "categoryBackgroundColor") val categoryBackgroundColor: String? = "",
    @Json(name = "variant") val variant: String? = ""
)
