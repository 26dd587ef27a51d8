/*
 * Holds a section's feed and name strings, both required and non-null when read from JSON.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
@StabilityInferred(parameters = 1)
data class OpenSection(val feed: String, val name: String)
