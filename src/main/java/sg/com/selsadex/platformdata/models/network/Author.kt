/*
 * Holds an author's profile fields read from JSON by a Moshi-generated adapter; every field has a
 * default, so absent keys still yield an instance.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Author(
    val description: String = "",
    val designation: String = "",
    val email: String = "",
    val id: Long = 0,
    val location: String = "",
    val name: String = "",
    val photo: String = "",
    val twitter: String = "",
    val from: String = "",
    val alias: String = "",
    val isFollowed: Boolean = false,
    val urlPath: String = ""

	)
