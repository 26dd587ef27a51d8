/*
 * Holds a tag's id and name, both nullable, defaulting to 0 and empty text.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagDetail(
    @Json(name = "id") val id: Long? = 0,
    @Json(name = "name") val name: String? = ""
)
