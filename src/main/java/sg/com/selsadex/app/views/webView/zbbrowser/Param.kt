/*
 * Serializable holder for an optional URL and image plus text content.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import kotlinx.serialization.Serializable

@Serializable
data class Param(
    val url: String? = null,
    val image: String? = null,
    val content: String = ""
)
