/*
 * Serializable story source whose name and URL path default to empty strings when absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffStorySource(
    val name: String = "",
    val urlPath: String = "",
)
