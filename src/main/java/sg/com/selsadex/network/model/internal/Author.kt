/*
 * Holds an author record mapped to JSON keys by Moshi. Missing keys fall back to empty strings, or
 * to zero for id.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The twitter property is read from and written to the JSON key twitterHandler.
 */
@JsonClass(generateAdapter = true)
data class Author(
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "designation")
    val designation: String? = "",
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "location")
    val location: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "photo")
    val photo: String? = "",
    @Json(name = "twitterHandler")
    val twitter: String? = "",
    @Json(name = "from")
    val from: String? = "",
    @Json(name = "alias")
    val alias: String? = "",
)
