/*
 * Moshi-serializable route and URL pair, both defaulting to empty.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExactMatch(
    val route: String = "",
    val url: String = ""
)
