/*
 * Holds an author's id and name, both nullable, defaulting to zero and empty.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorDetail(
    @Json(name = "id")
    val id: Long? = 0,
    @Json(name = "name")
    val name: String? = "",
)
