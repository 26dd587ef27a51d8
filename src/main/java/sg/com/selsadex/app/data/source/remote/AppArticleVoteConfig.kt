/*
 * Serializable flag and page type, decoding as false and an empty string when missing.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class AppArticleVoteConfig(
    val enabled: Boolean = false,
    val pageType: String = ""
)
