/*
 * Serializable keyword record; absent fields decode as zero or empty strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffArticleKeyword(
    val id: Long = 0,
    val name: String = "",
    val alias: String = ""
)
