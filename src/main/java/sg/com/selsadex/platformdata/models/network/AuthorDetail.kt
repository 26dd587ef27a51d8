/*
 * Holds an author's id and name, mapped from JSON keys of the same names.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class AuthorDetail(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = ""

)
