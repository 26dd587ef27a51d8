/*
 * Carries a tag's id and name as strings, both required when parsed from JSON.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
@StabilityInferred(parameters = 1)
data class OpenTag(val tag_id: String, val tag_name: String)
