/*
 * Pairs a translated article id with its base article id, both nullable and defaulting to empty
 * strings.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translation(
    @Json(name = "translatedArticleId")
    val translatedArticleId: String? = "",
    @Json(name = "baseArticleId")
    val baseArticleId: String? = "",
)
