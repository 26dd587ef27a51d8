package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A package an article belongs to, as the server sends it; null fields stay null.
 */
@JsonClass(generateAdapter = true)
data class Package(
    @Json(name = "id") val id: String? = "",
    @Json(name = "name") val name: String? = ""
)
