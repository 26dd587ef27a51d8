/*
 * Decodes an author record from JSON; defaults let absent keys decode, and the url_path key fills
 * urlPath.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorData(
    val id: Long  = 0,
    val name: String = "",
    val email: String = "",
    val designation: String = "",
    val photo: String = "",
    @SerialName("url_path")
    val urlPath: String = "",
)
