/*
 * Serializable display settings; a missing type becomes "default" and a missing updatedTimestamp
 * becomes true.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleDisplay(
    val type: String = "default",
    val updatedTimestamp: Boolean = true
)
