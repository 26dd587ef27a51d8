/*
 * Holds a tag's name and URL path, each empty when absent from input.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class Tags(
    val name: String = "",
    val urlPath: String = ""
)
