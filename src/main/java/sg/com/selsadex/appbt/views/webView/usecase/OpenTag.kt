/*
 * Tag reference whose id and name are both required, non-null strings.
 */
package sg.com.selsadex.appbt.views.webView.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpenTag(
    val tag_id: String,
    val tag_name: String
)
