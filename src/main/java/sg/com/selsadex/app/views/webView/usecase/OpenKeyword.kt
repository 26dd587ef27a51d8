/*
 * JSON payload for a keyword target; its three strings are non-null and have no defaults, so each
 * must be supplied.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OpenKeyword (
    val keyword_id: String,
    val keyword_name: String,
    val keyword_feed: String
)
