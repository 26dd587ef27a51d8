/*
 * Holds a pattern string and a route string, both defaulting to empty.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegexPattern(
    val pattern: String = "",
    val route: String = ""
)
