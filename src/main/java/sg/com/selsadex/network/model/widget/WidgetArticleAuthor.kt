/*
 * Author record for a widget article: id, name and email default to empty strings, and the
 * optional fields default to null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetArticleAuthor(
    val id: String = "",
    val name: String = "",
    val email: String = "",
    val designation: String? = null,
    val photo: String? = null
)
