/*
 * Pairs a translated article id with its base article id.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translation(
    val translatedArticleId: String = "",
    val baseArticleId: String = ""
)
