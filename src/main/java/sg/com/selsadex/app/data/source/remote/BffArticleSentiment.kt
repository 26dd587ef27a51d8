/*
 * Serializable sentiment provider and keywords; missing fields decode to empty strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleSentiment(
    val provider: String = "",
    val keywords: String = ""
)
