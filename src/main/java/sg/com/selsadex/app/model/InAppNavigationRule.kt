/*
 * Holds navigation rules as two lists, exact matches and regex patterns, each defaulting to empty
 * when not supplied.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class InAppNavigationRule(
    val exactMatches: List<ExactMatch> = emptyList(),
    val regexPatterns: List<RegexPattern> = emptyList()
)
