/*
 * Holds three non-null identifier strings, each falling back to an empty string when it is not
 * passed to the constructor.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class External(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "sourceId")
    val sourceId: String = "",
    @Json(name = "source")
    val source: String = ""
)
