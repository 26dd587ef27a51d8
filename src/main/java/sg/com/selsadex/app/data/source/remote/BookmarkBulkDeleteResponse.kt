/*
 * Models the decoded reply to a bulk bookmark delete: a status code, a message, and lists of
 * success and error strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Each field has a default, so a reply missing any key still decodes.
 */
@Serializable
data class BookmarkBulkDeleteResponse(
    val code: Int = 0,
    val message: String = "",
    @JsonNames("successResults")
    val successResults: List<String> = emptyList(),
    @JsonNames("errors")
    val errors: List<String> = emptyList(),
)
