/*
 * Holds a click's category, action and title strings with an integer position, all required from
 * JSON.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
@StabilityInferred(parameters = 1)
data class SendAnalytic(
    val click_category: String,
    val click_action: String,
    val click_title: String,
    val position: Int
)
