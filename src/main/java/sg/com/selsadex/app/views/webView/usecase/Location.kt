/*
 * Moshi-mapped payload whose snake_case property names are the JSON keys; every field is nullable
 * and defaults to null, so any subset of keys can describe the target, and @Keep stops shrinking
 * from removing it.
 */
package sg.com.selsadex.app.views.webView.usecase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Location (
    val open_url: String? = null,
    val open_article: String? = null,
    val open_tag: OpenTag? = null,
    val open_login_page: String? = null,
    val open_register_page: String? = null,
    val open_subscribe_page: String? = null,
    val open_keyword: OpenKeyword? = null,
    val open_section: OpenSection? = null,
    val position: Int? = null,
    val send_analytic: SendAnalytic? = null
)
