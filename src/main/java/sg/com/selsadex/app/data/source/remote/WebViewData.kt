/*
 * Serializable URL-and-category pair; fields missing from input deserialize as empty strings.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class WebViewData(
    val url: String = "",
    val category: String = ""
)
