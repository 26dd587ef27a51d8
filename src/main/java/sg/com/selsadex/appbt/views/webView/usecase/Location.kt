/*
 * Moshi model holding six optional JSON keys, one of them a nested OpenTag; any key absent from
 * the JSON stays null.
 */
package sg.com.selsadex.appbt.views.webView.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Location(
    val open_url: String? = null,
    val open_article: String? = null,
    val open_tag: OpenTag? = null,
    val open_login_page: String? = null,
    val open_register_page: String? = null,
    val open_subscribe_page: String? = null
)
